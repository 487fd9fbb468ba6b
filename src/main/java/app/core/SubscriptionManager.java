/*
 * Keeps an encrypted free-use deadline and a combined subscription state built from three billing
 * product flows. The constructor makes sure the keystore AES key described by
 * MasterKeys.AES256_GCM_SPEC exists, opens the encrypted preferences with it, and seeds the
 * freeUntil state flow from the stored deadline. extendFreeTime later updates both the preferences
 * and that flow. Because freeUntil is one of the combined inputs, each extension feeds a new value
 * into subscriptionState, which does its work on the IO dispatcher.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import app.billing.BillingManager;

import java.util.Arrays;

public final class SubscriptionManager {
    public final BillingManager billingDataSource;
    public final SharedPreferences preferences;
    /**
     * Deadline in epoch milliseconds; 0 when nothing has been stored yet.
     */
    public final MutableStateFlow freeUntil;
    public final Flow subscriptionState;

    public SubscriptionManager(Context context, BillingManager billingDataSource) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(billingDataSource, "billingDataSource");
            this.billingDataSource = billingDataSource;
            // The inlined MasterKeys.getOrCreate, run on the real keystore provider.
            KeyGenParameterSpec keySpec = MasterKeys.AES256_GCM_SPEC;
            // These checks reject any spec that is not 256-bit AES-GCM with no padding, for both
            // encryption and decryption, with no per-operation authentication. Any failed check
            // throws before a key is created.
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
                // Loading with null opens the Android keystore with no extra parameters. A key is
                // generated only when its alias is missing, so later constructions reuse the same
                // key and existing entries stay readable.
                java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
                keyStore.load((java.security.KeyStore.LoadStoreParameter) null);
                if (!keyStore.containsAlias(keystoreAlias)) {
                    javax.crypto.KeyGenerator keyGen = javax.crypto.KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGen.init(keySpec);
                    keyGen.generateKey();
                }
                String keyAlias = keySpec.getKeystoreAlias();
                EncryptedSharedPreferences.PrefKeyEncryptionScheme pref_key_encryption_scheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
                EncryptedSharedPreferences.PrefValueEncryptionScheme pref_value_encryption_scheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
                // Preference names use AES256-SIV, which is deterministic, so one name always
                // encrypts to the same stored key and can be looked up. Values use AES256-GCM.
                // The value keyset is wrapped by the same keystore alias as the name keyset.
                // The name keyset gives the deterministic primitive and the value keyset the AEAD.
                // Swapping them would make existing entries unreadable.
                this.preferences = EncryptedSharedPreferences.create("preferences", keyAlias, context, pref_key_encryption_scheme, pref_value_encryption_scheme);
                // A missing entry reads as 0, which extendFreeTime treats as already expired.
                this.freeUntil = StateFlowKt.MutableStateFlow(Long.valueOf(this.preferences.getLong("free_until", 0)));
                // combine emits only after every product flow and freeUntil have emitted at least
                // once, and it recomputes the state whenever any of them emits again.
                this.subscriptionState = FlowKt.flowOn(
                    FlowKt.onEach(
                        FlowKt.combine(
                            billingDataSource.productFlow("com.priretia.p2p_offline_call.remove_ad"),
                            billingDataSource.productFlow("luckie_talkie.unlimited_credit_monthly"),
                            billingDataSource.productFlow("com.priretia.p2p_offline_call.remove_ad_yearly"),
                            this.freeUntil,
                            new DefaultStateCoroutine(5, (Continuation) null)),
                        new PaymentStatusLogger(this, (Continuation) null)
                    ),
                    Dispatchers.getIO()
                );
            }
        } catch (Throwable thrown) {
            // Checked keystore and crypto exceptions leave the constructor as they are, without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Extends the free period by one day, counted from its current end or from now, whichever is later.
    public final void extendFreeTime() {
        // Worked case: a stored deadline of 0 at time T gives T + 86,400,000 ms. A deadline two
        // hours ahead gives now + 26 hours.
        long freeTimeUntil = ((Number) this.freeUntil.getValue()).longValue() > System.currentTimeMillis()
            ? ((Number) this.freeUntil.getValue()).longValue()
            : System.currentTimeMillis();
        long newFreeTime = freeTimeUntil + 86400000L;
        android.content.SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong("free_until", newFreeTime);
        // apply writes to disk asynchronously, but the state flow is updated in this same call, so
        // observers see the new deadline at once.
        edit.apply();
        this.freeUntil.setValue(Long.valueOf(newFreeTime));
    }

    // Rethrows checked keystore and crypto exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
