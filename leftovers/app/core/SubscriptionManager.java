// Library code that R8 merged or inlined into src/main/java/app/core/SubscriptionManager.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined Tink keyset setup of EncryptedSharedPreferences.create (first-commit lines 52-105)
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
