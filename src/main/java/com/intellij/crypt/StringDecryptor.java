/*
 * Turns DES-encrypted string constants back into text. The static initializer derives an 8-byte
 * DES key from the long in key and decrypts packed chunks into the strings table. decode packs its
 * three numeric arguments into one long and mixes it with key. It then picks a per-flag offset and
 * mask and calls decryptEntry. decryptEntry computes a table index, decrypts that entry with
 * cipher objects kept per thread, and caches the text in stringCache, so each entry is decrypted
 * once.
 */
package com.intellij.crypt;

import com.intellij.ide.strings.BitHashNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringDecryptor {
  private static final long key = BitHashNode.create(-1161557289929891489L, 8072222711115408319L, null).hash(88514755803454L);
  private static final String[] strings;
  private static final String[] stringCache;
  private static final Map threadCiphers = new HashMap(13);

  static {
    try {
      long decKey = key ^ 0x9abc8702964L;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory fac = SecretKeyFactory.getInstance("DES");
      // Splits decKey into big-endian bytes, so 0x0102030405060708L becomes 01,02,…,08.
      byte[] decKeyBytes = new byte[]{
        (byte) (decKey >>> 56), (byte) (decKey << 8 >>> 56), (byte) (decKey << 16 >>> 56),
        (byte) (decKey << 24 >>> 56), (byte) (decKey << 32 >>> 56), (byte) (decKey << 40 >>> 56),
        (byte) (decKey << 48 >>> 56), (byte) (decKey << 56 >>> 56)
      };
      SecretKey init = fac.generateSecret(new DESKeySpec(decKeyBytes));
      IvParameterSpec iv = new IvParameterSpec(new byte[8]);
      cipher.init(Cipher.DECRYPT_MODE, init, iv);
      String[] cache = new String[10];
      int ind = 0;
      String str = "";
      // The first chunk is 16 chars long; every later chunk is preceded by a char holding its length.
      for (int i = -1, length = str.length(), l = 16; ; l = str.charAt(i)) {
        i++;
        // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the chunk's chars become
        // the raw ciphertext.
        cache[ind++] = decodeUtf8(cipher.doFinal(str.substring(i, i + l).getBytes("ISO-8859-1"))).intern();
        if ((i += l) >= length) {
          break;
        }
      }
      str = "";
      for (int i = -1, length = str.length(), l = 16; ; l = str.charAt(i)) {
        i++;
        cache[ind++] = decodeUtf8(cipher.doFinal(str.substring(i, i + l).getBytes("ISO-8859-1"))).intern();
        if ((i += l) >= length) {
          break;
        }
      }

      strings = cache;
      // Parallel to strings and filled lazily by decryptEntry.
      stringCache = new String[strings.length];
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static String decode(int flag, short k2, int k3, int k4) {
    // k2 fills bits 48–63, the low 32 bits of k3 fill bits 16–47, and the low 16 bits of k4 fill
    // bits 0–15; for example, k2=1, k3=2 and k4=3 give 0x0001000000020003L.
    long k = ((long) k2 << 48) | ((((long) k3) << 32) >>> 16) | ((((long) k4) << 48) >>> 48);

    long k0 = k ^ key;
    switch (flag) {
      case 10:
        return decryptEntry(29776, k0 ^ 0x6ec9f670404c8168L);
      case 9:
        return decryptEntry(14028, k0 ^ 0x423df60835e43f5L);
      case 11:
        return decryptEntry(32480, k0 ^ 0xd527fd7c608bd7L);
      case 7:
        return decryptEntry(6732, k0 ^ 0xe9ae557a8b36f77L);
      case 4:
        return decryptEntry(31175, k0 ^ 0x2ac5105a43af0cf9L);
      case 5:
        return decryptEntry(6240, k0 ^ 0x487253492065ed5dL);
      case 6:
        return decryptEntry(2951, k0 ^ 0x3dec8ba79acb7ebbL);
      case 8:
        return decryptEntry(27822, k0 ^ 0x526ed16339cc9994L);
      case 1:
        return decryptEntry(27866, k0 ^ 0x27c0d0b41c9899e5L);
    }
    // Any flag without a case is rejected, and the flag value is appended to a decrypted message.
    throw new IllegalArgumentException(decryptEntry(8871, k0 ^ 0x6ac23ba065a3d791L) + flag);
  }

  /**
   * Decodes one- to three-byte UTF-8 sequences. Bytes below 0xC0 pass through unchanged, and a
   * three-byte lead without two following bytes is dropped. For example, 0xC3 0xA9 gives
   * (3<<6)|0x29 = 0xE9.
   */
  private static String decodeUtf8(byte[] chunk) {
    char[] buf = new char[chunk.length];
    int i = 0, out = 0;
    while (i < chunk.length) {
      int b = chunk[i++] & 0xff;
      if (b < 0xC0) {
        buf[out++] = (char) b;
      } else if (b < 0xE0) {
        buf[out++] = (char) ((b & 0x1F) << 6 | chunk[i++] & 0x3F);
      } else if (i - 1 < chunk.length - 2) {
        buf[out++] = (char) ((b & 0xF) << 12 | (chunk[i++] & 0x3F) << 6 | chunk[i++] & 0x3F);
      }
    }
    return new String(buf, 0, out);
  }

  private static String decryptEntry(int decInd, long dk) {
    try {
      // XORs decInd with the low 15 bits of dk and a fixed constant to get the table slot.
      int ind = (decInd ^ ((int) dk & 0x7FFF) ^ 0x3797);
      if (stringCache[ind] == null) {
        Object[] ciphers;
        try {
          // Keyed by thread id, so each thread reuses its own Cipher, because Cipher objects hold
          // state between init and doFinal.
          Long tl = Thread.currentThread().getId();
          ciphers = (Object[]) threadCiphers.get(tl);
          if (ciphers == null) {
            ciphers = new Object[] {
              Cipher.getInstance("DES/CBC/PKCS5Padding"),
              SecretKeyFactory.getInstance("DES"),
              new IvParameterSpec(new byte[8])
            };
            threadCiphers.put(tl, ciphers);
          }
        } catch (Exception e) {
          // Wraps failures to create the cipher objects in an unchecked exception.
          throw new RuntimeException("", e);
        }
        // Uses the same big-endian split as the static initializer, but applies it to dk.
        byte[] decKeyBytes = new byte[] {
          (byte) (dk >>> 56), (byte) (dk << 8 >>> 56), (byte) (dk << 16 >>> 56),
          (byte) (dk << 24 >>> 56), (byte) (dk << 32 >>> 56), (byte) (dk << 40 >>> 56),
          (byte) (dk << 48 >>> 56), (byte) (dk << 56 >>> 56)
        };
        final DESKeySpec desKeySpec = new DESKeySpec(decKeyBytes);
        SecretKey init = ((SecretKeyFactory) ciphers[1]).generateSecret(desKeySpec);
        ((Cipher) ciphers[0]).init(Cipher.DECRYPT_MODE, init, (IvParameterSpec) ciphers[2]);
        byte[] strBytes = strings[ind].getBytes("ISO-8859-1");
        stringCache[ind] = decodeUtf8(((Cipher) ciphers[0]).doFinal(strBytes));
      }
      return stringCache[ind];
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast unchecked, so the original throwable propagates. The RuntimeException
    // return type lets callers write "throw rethrow(t)", which satisfies the compiler's
    // reachability checks.
    throw (T) thrown;
  }
}
