/*
 * Shows the user the key held by a new AES and asks them to type it and keep it.
 */
package prilaRix;

// 生成随机Key 的类

public class RandomKey {

    public RandomKey() {
        String key = new AES().key;    //AES的key字段 即16位随机Key
        System.out.println("随机生成的Key为：" + key);
        System.out.println("请在下方输入此Key，并妥善保管，解密时需要使用！");
    }
}
