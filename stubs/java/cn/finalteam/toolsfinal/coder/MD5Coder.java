// Replacement for the tools library's MD5 coder: the MD5 digest of a string's UTF-8 bytes in lower-case hex.
package cn.finalteam.toolsfinal.coder;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5Coder {
    public static String getMD5Code(String text) {
        return DigestUtils.md5Hex(text);
    }
}
