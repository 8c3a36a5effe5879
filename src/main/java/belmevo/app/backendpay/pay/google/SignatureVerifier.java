/*
 * Static check of a purchase signature. The Base64 X.509 key becomes an RSA PublicKey, then the
 * UTF-8 bytes of the signed data are verified against the Base64-decoded signature. A key that
 * cannot be read throws IOException, while bad data or a bad signature only returns false.
 */
package belmevo.app.backendpay.pay.google;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that Google Play signed a purchase's data (SHA1withRSA) with the key of the app.
 */
class SignatureVerifier {
    /**
     * The private constructor means the class is used only through its static method.
     */
    private SignatureVerifier() {
    }

    /**
     * @throws IOException when the key can't be read
     */
    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // Any empty argument returns false before the key is parsed, so an empty key gives false
        // rather than an IOException.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            // Base64.decode throws IllegalArgumentException on malformed input, and the catch
            // below turns that into false.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
