/*
 * Encrypts text with an embedded RSA public key and returns it as single-line Base64. encrypt
 * loads the key through loadPublicKey on each call and encodes the text as UTF-8. It then runs the
 * bytes through doFinalInBlocks in 245-byte chunks, Base64-encodes the result and removes line
 * breaks.
 */
package analysis.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RsaEncryptor {

    public static final String publicKey;

    public static final RsaEncryptor instance = new RsaEncryptor();

    static {
        // Line breaks in the embedded key text are removed before it is stored, so loadPublicKey
        // decodes one continuous string.
        publicKey = StringsKt.replace(StringsKt.replace("\n        MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvyin86DaW7w/9W7VJnUy\n        JvoiKvTavI8QihD3TnCqPLt0iSFrhp4aMTn6E12zRN13tTD98bbyrcYGVCOWbo2+\n        9whe/G5fu2jRFGy7iw4qdz6laaXbaXBKuvtWFM3J+zTGlxd6KGVLMiBybycRqLRH\n        iV1YqBuD+G2w68C9ItL8qqv93rCtEEhgs5ne1lcYJS6D+6dJ8eC8W/zZjwPoSdGM\n        Yv4Y0taj2n+Y+WD2SC2KJkCrDp/SPts6RKuFFsUopBd9xws3LnabtwxIPWu0Npf0\n        8wjEht5boZ8hv9z4xN12S862n6+d60HHrqPly2KqEe0HawJ9+TqpO29IeBX7x1GM\n        JwIDAQAB\n    ", "\n", "", false), "\r", "", false);
     }

    /**
     * Splits the input into chunks of at most block bytes, encrypts each with its own doFinal call
     * and appends the outputs in order. Example: 600 bytes with block 245 give chunks of 245, 245
     * and 110 bytes. Empty input gives an empty array.
     */
    public final byte[] doFinalInBlocks(byte[] data, Cipher ciper, int block) throws IOException, BadPaddingException,
            IllegalBlockSizeException {
        int dataLength = data.length;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int offset = 0;
        int remain;
        while ((remain = dataLength - offset) > 0) {
            outStream.write(remain >= block ? ciper.doFinal(data, offset, block) : ciper.doFinal(data, offset, remain));
            offset += block;
        }
        outStream.close();
        return outStream.toByteArray();
    }

    public final String encrypt(String plaintText) {
        // On any failure, or if no key is produced, the caller receives the text "null" rather
        // than a null reference.
        String result = "null";
        try {
            PublicKey publicKey = loadPublicKey();
            if (publicKey != null) {
                // Each call creates its own Cipher, so calls on different threads do not share
                // cipher state.
                Cipher cipper = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipper.init(Cipher.ENCRYPT_MODE, publicKey);
                Charset charset=Charsets.UTF_8;
                byte[] datas = plaintText.getBytes(charset);
                byte[] enData=doFinalInBlocks(datas, cipper, 245);
                // Flag 0 is Base64.DEFAULT, which inserts line breaks; that is why the replace
                // calls follow.
                byte[] base64Rel = Base64.encode(enData, 0);
                String relString = new String(base64Rel, charset);
                String signDataStr = StringsKt.replace(StringsKt.replace(relString, "\n", "", false), "\r", "", false);
                return signDataStr;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return result;
    }

    public final PublicKey loadPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The key is parsed from its X.509 SubjectPublicKeyInfo encoding each time it is loaded;
        // nothing is cached.
        byte[] buffer = Base64.decode(publicKey, 0);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        return KeyFactory.getInstance("RSA").generatePublic(keySpec);
    }
}
