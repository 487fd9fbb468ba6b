package app.core;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import app.billing.BillingManager;

import java.util.Arrays;

/**
 * Keeps subscription state: product flows from billing plus a locally stored free-until time,
 * merged into one shared flow. The constructor opens encrypted preferences, creating the master
 * key on first run.
 */
public final class SubscriptionManager {
    public final BillingManager billingDataSource;
    public final J0.d_2 preferences;
    public final B6.t0_2 freeUntil;
    public final B6.h_2 subscriptionState;

    public SubscriptionManager(Context context, BillingManager billingDataSource) {
        try {
            p6.h_2.e("context", context);
            p6.h_2.e("billingDataSource", billingDataSource);
            this.billingDataSource = billingDataSource;
            KeyGenParameterSpec keySpec = J0.e_2.a;
            // The key spec must be 256-bit, GCM, encrypt and decrypt (3 is PURPOSE_ENCRYPT 1 |
            // PURPOSE_DECRYPT 2) and NoPadding. Any mismatch throws before the keystore is
            // touched.
            if (keySpec.getKeySize() != 256) {
                throw new IllegalArgumentException("invalid key size, want 256 bits got " + keySpec.getKeySize() + " bits");
            } else if (!Arrays.equals(keySpec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(keySpec.getBlockModes()));
            } else if (keySpec.getPurposes() != 3) {
                throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keySpec.getPurposes());
            } else if (!Arrays.equals(keySpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(keySpec.getEncryptionPaddings()));
            } else if (keySpec.isUserAuthenticationRequired() && keySpec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            } else {
                String keystoreAlias = keySpec.getKeystoreAlias();
                java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
                keyStore.load((java.security.KeyStore.LoadStoreParameter) null);
                // The key is generated only when the alias is missing, so data encrypted on
                // earlier launches stays readable.
                if (!keyStore.containsAlias(keystoreAlias)) {
                    javax.crypto.KeyGenerator keyGen = javax.crypto.KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGen.init(keySpec);
                    keyGen.generateKey();
                }
                String keyAlias = keySpec.getKeystoreAlias();
                J0.b_2 pref_key_encryption_scheme = J0.b_2.AES256_SIV;
                J0.c_2 pref_value_encryption_scheme = J0.c_2.AES256_GCM;
                // read for its class initialization
                int str = i4.a_2.a;
                f4.j_2.e(new g4.f_2(9), true);
                f4.j_2.f(new i4.c_2());
                g4.a_2.a();

                E4.d_2 keyManagerBuilder = new E4.d_2(7);
                keyManagerBuilder.z = pref_key_encryption_scheme.v;
                // Preference names use AES256-SIV, which is deterministic, so one name always
                // encrypts to the same stored key and can be looked up. Values use AES256-GCM.
                keyManagerBuilder.y(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__");
                String keyUri = "android-keystore://" + keyAlias;
                if (!keyUri.startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }
                keyManagerBuilder.x = keyUri;
                c5.a_2 keyManager = keyManagerBuilder.i();
                c3.k keyhandle;
                synchronized (keyManager) {
                    keyhandle = ((c5.a_2) keyManager.w).B();
                }

                E4.d_2 valueManagerBuilder = new E4.d_2(7);
                valueManagerBuilder.z = pref_value_encryption_scheme.v;
                valueManagerBuilder.y(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__");
                // The value keyset is wrapped by the same keystore alias as the name keyset.
                String valueUri = "android-keystore://" + keyAlias;
                if (!valueUri.startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }
                valueManagerBuilder.x = valueUri;
                c3.k valuehandle = valueManagerBuilder.i().B();

                // The name keyset gives the deterministic primitive and the value keyset the AEAD.
                // Swapping them would make existing entries unreadable.
                f4.c_2 deterministicAead = (f4.c_2) keyhandle.j(f4.c_2.class);
                f4.a_2 aead = (f4.a_2) valuehandle.j(f4.a_2.class);
                this.preferences = new J0.d_2(context.getSharedPreferences("preferences", 0), aead, deterministicAead);
                // A missing entry reads as 0, so no free time is granted until extendFreeTime
                // runs.
                this.freeUntil = B6.f0_2.c(Long.valueOf(this.preferences.getLong("free_until", 0)));
                // Recomputed whenever any of the three products or freeUntil emits.
                this.subscriptionState = B6.f0_2.n(
                    new B6.s(
                        new B6.u_2(new B6.h_2[] {
                            billingDataSource.productFlow("com.priretia.p2p_offline_call.remove_ad"),
                            billingDataSource.productFlow("luckie_talkie.unlimited_credit_monthly"),
                            billingDataSource.productFlow("com.priretia.p2p_offline_call.remove_ad_yearly"),
                            this.freeUntil
                        }, 1, new DefaultStateCoroutine(5, (f6.d_2) null)),
                        new PaymentStatusLogger(this, (f6.d_2) null),
                        3
                    ),
                    y6.F_2.b
                );
            }
        } catch (Throwable thrown) {
            // Checked keystore and crypto exceptions escape unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Extends the free period by one day, counted from its current end or from now, whichever is later.
    public final void extendFreeTime() {
        // Example: if the period ends in 5 hours, the new end is 29 hours from now. If it has
        // expired, the new end is now plus 24 hours (86400000 ms).
        long freeTimeUntil = ((Number) this.freeUntil.getValue()).longValue() > System.currentTimeMillis()
            ? ((Number) this.freeUntil.getValue()).longValue()
            : System.currentTimeMillis();
        long newFreeTime = freeTimeUntil + 86400000L;
        android.content.SharedPreferences.Editor edit = this.preferences.edit();
        // Saved before the flow is updated. apply() writes to disk asynchronously.
        edit.putLong("free_until", newFreeTime);
        edit.apply();
        this.freeUntil.k(null, Long.valueOf(newFreeTime));
    }

    // Rethrows checked keystore and crypto exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
