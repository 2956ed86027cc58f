/*
 * Makes a random private value and a derived public value for a Diffie-Hellman style exchange,
 * with generator as modulus and generator2 as base. It also decrypts AES-CBC text whose key is the
 * SHA-256 of a shared string. Each new instance gets a fresh pair, and decryptAes is static,
 * needing no instance.
 */
package app.network.pinning;

import android.util.Base64;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * this class performs required operations for key exchange
 */

public class KeyExchange {

    public static final byte[] keyBytes = new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};


    static {
        new BigInteger(1, keyBytes);
        BigInteger.valueOf(2);
    }
    public BigInteger privateKey;
    public BigInteger publicKey;
    public static BigInteger generator = new BigInteger("987643213611231301");
    public static BigInteger generator2 = new BigInteger("2");

    public static KeyExchange instance;
    public static boolean initialized;

    public KeyExchange() {
        // The random part has at most bitLength-1 bits, so the private value lies from 5000 up to
        // below 2^(bitLength-1)+5000; the public value is generator2 raised to it, mod generator.
        privateKey = new BigInteger(generator.bitLength() - 1, new SecureRandom()).add(BigInteger.valueOf(5000));
        publicKey = generator2.modPow(privateKey, generator);
    }

    public static String decryptAes(String base64EncodedCipherText, String keyGens) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        // Layout of the decoded bytes: first 16 are the IV, the rest are ciphertext. For example,
        // 48 bytes give a 16-byte IV and two 16-byte blocks; fewer than 16 make copyOfRange throw
        // IllegalArgumentException.
        byte[] decodedCipherText = Base64.decode(base64EncodedCipherText, Base64.DEFAULT);
        byte[] encodedData = Arrays.copyOfRange(decodedCipherText, 16, decodedCipherText.length);
        // getBytes uses the platform default charset; the AES key is the 32-byte SHA-256 of those
        // bytes.
        byte[] sharedKey = keyGens.getBytes();
        byte[] ivBytes = Arrays.copyOf(decodedCipherText, 16);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        byte[] key = sha.digest(sharedKey);
        Key secretKey = new SecretKeySpec(key, "AES");
        // With NoPadding the ciphertext length must be a multiple of 16, or doFinal throws
        // IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivBytes));
        byte[] decrypted = cipher.doFinal(encodedData);
        // No padding is removed by the cipher; trim strips leading and trailing characters up to
        // space, zero characters included.
        return new String(decrypted).trim();
    }

}
