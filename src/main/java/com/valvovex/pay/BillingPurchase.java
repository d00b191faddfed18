/*
 * Holds one purchase that Play reported, with its SKU read from the JSON, and checks its RSA
 * signature against the app's public key.
 */
package com.valvovex.pay;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** One purchase as Play reports it: its signed JSON data and the signature over it. */
public class BillingPurchase {
    final String sku;
    private final String originalJson;
    private final String signature;
    private final String base64PublicKey;

    BillingPurchase(String json, String signature, String base64PublicKey) throws JSONException {
        JSONObject data = new JSONObject(json);
        // optString yields an empty SKU when productId is missing; malformed JSON still throws to
        // the caller.
        this.sku = data.optString("productId");
        this.originalJson = json;
        this.signature = signature;
        this.base64PublicKey = base64PublicKey;
    }

    /** True if the data was signed with the private key of the app's Play public key. */
    public boolean verifySignature() {
        // Any empty input fails verification, so when the key is empty no purchase verifies.
        if (TextUtils.isEmpty(originalJson) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(base64PublicKey)) {
            return false;
        }
        try {
            // The key is the Base64 of an X.509-encoded RSA key, and the signature is SHA1withRSA
            // over the JSON's UTF-8 bytes.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(originalJson.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return "BillingPurchase: " + originalJson;
    }
}
