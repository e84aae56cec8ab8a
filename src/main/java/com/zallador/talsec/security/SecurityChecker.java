/*
 * Checks that the running app is signed with trusted certificates and installed from a trusted
 * package, and records what it finds. Certificates are hashed by digest, Base64-encoded without
 * wrapping, and compared as text against trustedValues.getSigningCertificateHashes(); installer
 * names are compared against trustedValues.getPackageNames(). runChecks combines the Java-side
 * signature and installer checks, the two Natives-backed checks and an API-level-dependent signer
 * check into a CheckResult, while run and scheduleChecks only queue a CheckTask through submit.
 * Most labels and algorithm names come from decrypt at runtime, and findings go out through the
 * inherited addDetail, addError, addCertificate, addHashes and addCertificates calls.
 */
package com.zallador.talsec.security;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.Base64;

import com.zallador.talsec_security.security.api.Natives;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.CheckTask;
import unnamed.ArrayExtensionsKt;
import unnamed.DefaultHolder;
import unnamed.StringPair;
import unnamed.RandomBytesWriter;

/**
 * Reads both trusted lists through trustedValues at the moment of each comparison, and reports
 * through methods inherited from AbstractEncryptedChannel, so any change to how results are
 * recorded happens there rather than here.
 */
public final class SecurityChecker extends AbstractEncryptedChannel {
    /**
     * Every hash comparison and installer check below calls into this object again instead of
     * keeping a copy of its arrays.
     */
    public final TrustedValues trustedValues;
    /**
     * Only its getClass method is called, in isHookedRuntime and runChecks, so a null config shows
     * up there as a NullPointerException.
     */
    public final TalsecConfig helper;

    public SecurityChecker(

            SecurityGuard guard,

            PreferenceStore2 store,

            CheckListener listener,

            TrustedValues trusted,

            TalsecConfig config
    ) {
        // guard, store and listener go to the superclass, which supplies the reporting, encoding,
        // settings and task submission calls used throughout.
        super(guard, store, listener);
        this.trustedValues = trusted;
        this.helper = config;
    }

    /**
     * Turns a hashing failure into a false result after recording the exception message as a
     * detail, so verifySignatures sees an untrusted signature instead of an exception.
     */
    public final boolean checkSignature(Signature signature) {
        try {
            return isTrustedSignature(signature);
        } catch (CheckException e) {
            byte[] data = {};
            decrypt(data, new byte[]{});
            addDetail(new String(data, StandardCharsets.UTF_8).intern(), e.getMessage());
            return false;
        }
    }

    /**
     * Hashes the signature's encoded bytes with digest and returns the Base64 text without line
     * breaks, the same form the trusted list is compared in.
     */
    public final String hashSignature(Signature signature) throws CheckException {
        byte[] hashed = digest(signature.toByteArray());
        String encoded = android.util.Base64.encodeToString(hashed, android.util.Base64.NO_WRAP);
        // The encoding is taken first, so whatever rewriteWithRandomness does to the raw digest
        // array does not reach the returned string.
        RandomBytesWriter.rewriteWithRandomness(hashed);
        return encoded;
    }

    /**
     * Keeps input order and size, so element i is the hash of sigs[i]; the first CheckException
     * aborts the whole list.
     */
    public final List<String> hashSignatures(Signature[] sigs) throws CheckException {
        ArrayList<String> result = new ArrayList<String>();
        for (Signature sig : sigs) {
            String hash = hashSignature(sig);
            result.add(hash);
        }
        return result;
    }

    /**
     * Exact, case-sensitive text match of the Base64 hash against each trusted entry; an empty
     * trusted array gives false.
     */
    public final boolean isTrustedSignature(Signature sig) throws CheckException {
        String hash = hashSignature(sig);
        String[] array = trustedValues.getSigningCertificateHashes();
        boolean doesMatch = false;
        for (String s : array) {
            if (s.equals(hash)) {
                doesMatch = true;
                break;
            }
        }
        return doesMatch;
    }

    /**
     * Returns true as soon as any hash appears in the trusted list, so an empty sigHashes gives
     * false. Example: hashes [A, B] with trusted [B] returns true on the second outer pass.
     */
    public final boolean hasTrustedSignature(List<String> sigHashes) {
        boolean hasTrustedSig = false;
        for (String hash : sigHashes) {
            for (String t : trustedValues.getSigningCertificateHashes()) {
                if (hash.equals(t)) {
                    return true;
                }
            }
        }
        return hasTrustedSig;
    }

    /**
     * Requires every hash to be trusted; one unknown hash fails the list and an empty list passes.
     * Example: hashes [A, B] with trusted [B] stops at A and returns false, where
     * hasTrustedSignature would return true.
     */
    public final boolean allTrusted(List<String> sigHashes) {
        for (String hash : sigHashes) {
            boolean hashIsTrusted = false;
            for (String t : trustedValues.getSigningCertificateHashes()) {
                if (hash.equals(t)) {
                    hashIsTrusted = true;
                    break;
                }
            }
            if (!hashIsTrusted) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the API 28 signing info: with several signers every current signer must be trusted,
     * while with one signer the signing-certificate history needs only one trusted entry, so a
     * lineage [old, new] where only old is listed still passes. Each failure records its reason
     * and returns false; NameNotFoundException is left to checkSigners.
     */
    public final boolean verifySigningInfo(Context context) throws PackageManager.NameNotFoundException {
        int mode = PackageManager.GET_SIGNING_CERTIFICATES;
        PackageInfo pi = getPackageInfo2(context, mode);
        SigningInfo info = pi.signingInfo;
        if (info.hasMultipleSigners()) {
            Signature[] apkContentsSigners = info.getApkContentsSigners();
            // An absent or empty signer array is recorded as an error and counts as a failure, not
            // as a pass.
            if (apkContentsSigners == null || apkContentsSigners.length == 0) {
                byte[] data = {};
                decrypt(data, new byte[]{});
                String s = new String(data, StandardCharsets.UTF_8).intern();
                byte[] data2 = {};
                decrypt(data2, new byte[]{});
                addError(s, new String(data2, StandardCharsets.UTF_8).intern());
                return false;
            }
            try {
                List<String> sigHashes = hashSignatures(apkContentsSigners);
                // Several signers: all of them must match a trusted hash.
                if (!allTrusted(sigHashes)) {
                    byte[] data = {-96};
                    decrypt(data, new byte[]{});
                    String s = new String(data, StandardCharsets.UTF_8).intern();
                    // The mismatch record carries both the hashes and the parsed certificates of
                    // the rejected signers.
                    reportMismatch(s, apkContentsSigners, sigHashes);
                    return false;
                }
            } catch (CheckException e) {
                byte[] data = {};
                decrypt(data, new byte[]{});
                String s = new String(data, StandardCharsets.UTF_8).intern();
                addError(s, e.getMessage());
                return false;
            }
        } else {
            // The history holds rotated-out certificates as well as the current one, which is why
            // a single trusted entry is enough here.
            Signature[] apkContentsSigners = info.getSigningCertificateHistory();
            if (apkContentsSigners == null || apkContentsSigners.length == 0) {
                byte[] data = {};
                decrypt(data, new byte[]{});
                String s = new String(data, StandardCharsets.UTF_8).intern();
                byte[] data2 = {};
                decrypt(data2, new byte[]{});
                addError(s, new String(data2, StandardCharsets.UTF_8).intern());
                return false;
            }
            try {
                List<String> sigHashes = hashSignatures(apkContentsSigners);
                // Any-one rule, unlike the all-signers rule of the branch above.
                if (!hasTrustedSignature(sigHashes)) {
                    byte[] data = {-13};
                    decrypt(data, new byte[]{});
                    String s = new String(data, StandardCharsets.UTF_8).intern();
                    reportMismatch(s, apkContentsSigners, sigHashes);
                    return false;
                }
            } catch (CheckException e) {
                byte[] data = {};
                decrypt(data, new byte[]{});
                String s = new String(data, StandardCharsets.UTF_8).intern();
                addError(s, e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Path used below API 28, reading PackageInfo.signatures; like the multi-signer branch it
     * demands that every listed signature be trusted.
     */
    public final boolean verifyLegacySignatures(Context context) throws PackageManager.NameNotFoundException {
        int mode = PackageManager.GET_SIGNATURES;
        PackageInfo pi = getPackageInfo2(context, mode);
        Signature[] apkContentsSigners = pi.signatures;
        if (apkContentsSigners == null || apkContentsSigners.length == 0) {
            byte[] data = {};
            decrypt(data, new byte[]{});
            String s = new String(data, StandardCharsets.UTF_8).intern();
            byte[] data2 = {};
            decrypt(data2, new byte[]{});
            addError(s, new String(data2, StandardCharsets.UTF_8).intern());
            return false;
        }
        try {
            apkContentsSigners = pi.signatures;
            List<String> sigHashes = hashSignatures(apkContentsSigners);
            if (!allTrusted(sigHashes)) {
                String s = "";
                apkContentsSigners = pi.signatures;
                reportMismatch(s, apkContentsSigners, sigHashes);
                return false;
            }
            return true;
        } catch (CheckException e) {
            byte[] data = {};
            decrypt(data, new byte[]{});
            String s = new String(data, StandardCharsets.UTF_8).intern();
            addError(s, e.getMessage());
            return false;
        }
    }

    /**
     * Returns true when something is wrong and false only when exactly one signature is present
     * and trusted. Example: zero or two signatures record a detail and return true without
     * hashing; one untrusted signature records its hash and certificate and returns true.
     */
    public final boolean verifySignatures(Signature[] sigs) {
        String s;
        String s2;
        if (sigs.length == 0) {
            byte[] data = {};
            decrypt(data, new byte[]{});
            s = new String(data, StandardCharsets.UTF_8).intern();
            byte[] data2 = {};
            decrypt(data2, new byte[]{});
            s2 = new String(data2, StandardCharsets.UTF_8).intern();
        } else if (sigs.length != 1) {
            byte[] data = {};
            decrypt(data, new byte[]{});
            s = new String(data, StandardCharsets.UTF_8).intern();
            byte[] data2 = {};
            decrypt(data2, new byte[]{});
            String s5 = new String(data2, StandardCharsets.UTF_8).intern();
            addDetail(s, s5);
            return true;
        } else {
            // checkSignature swallows hashing errors, so a hashing failure arrives here as an
            // untrusted signature and hashSignature below can throw again, which the catch records
            // as a detail.
            if (!checkSignature(sigs[0])) {
                try {
                    byte[] data = {};
                    decrypt(data, new byte[]{});
                    s = new String(data, StandardCharsets.UTF_8).intern();
                    Signature sig = sigs[0];
                    addDetail(s, hashSignature(sig));
                    byte[] data2 = {};
                    decrypt(data2, new byte[]{});
                    String s3 = new String(data2, StandardCharsets.UTF_8).intern();
                    addCertificate(s3, toCertificate(sig));
                } catch (Exception e) {
                    byte[] data = {};
                    decrypt(data, new byte[]{});
                    String s4 = new String(data, StandardCharsets.UTF_8).intern();
                    addDetail(s4, e.getMessage());
                }
                return true;
            }
            return false;
        }
        // Reached only from the zero-length branch, which is the one that sets both s and s2.
        addDetail(s, s2);
        return true;
    }

    /**
     * Stores the hashes before converting certificates, so if any signature fails to parse the
     * hashes are already recorded, no certificates are added and an error is recorded instead.
     * infix is appended to both labels so the two records share a suffix.
     */
    public final void reportMismatch(String infix, Signature[] signatures, List<String> currentSignature) {
        try {
            List<X509Certificate> certificates;
            byte[] data = {};
            decrypt(data, new byte[]{});
            String s = new String(data, StandardCharsets.UTF_8).intern();
            addHashes(s + infix, currentSignature);
            certificates = new ArrayList<X509Certificate>();
            for (Signature sig : signatures) {
                X509Certificate cert = toCertificate(sig);
                certificates.add(cert);
            }
            byte[] data2 = {};
            decrypt(data2, new byte[]{});
            String s2 = new String(data2, StandardCharsets.UTF_8).intern();
            addCertificates(s2 + infix, certificates);
        } catch (Exception exc) {
            byte[] data = {};
            decrypt(data, new byte[]{});
            String s = new String(data, StandardCharsets.UTF_8).intern();
            addError(s, exc.getMessage());
        }
    }

    /**
     * Returns false when installer equals one of the trusted package names; otherwise records the
     * app's own package name as a detail and returns true. A null installer never equals a listed
     * name, so it returns true.
     */
    public final boolean checkInstaller(Context context, String installer) {
        String[] array = trustedValues.getPackageNames();
        for (String s : array) {
            if (s.equals(installer)) {
                return false;
            }
        }
        byte[] data = {};
        decrypt(data, new byte[]{});
        String s = new String(data, StandardCharsets.UTF_8).intern();
        String sender = context.getPackageName();
        addDetail(s, sender);
        return true;
    }

    /**
     * Chooses the signer check by API level: on API 30 verifySigningInfo runs, on API 26
     * verifyLegacySignatures. A package lookup failure in either becomes FALSE with a recorded
     * error.
     */
    public final Boolean checkSigners(Context context) {
        try {
            final int deviceSdkVersion = 28;
            return (Build.VERSION.SDK_INT >= deviceSdkVersion) ? verifySigningInfo(context) : verifyLegacySignatures(context);
        } catch (PackageManager.NameNotFoundException e) {
            byte[] data = {};
            decrypt(data, new byte[]{});
            String s = new String(data, StandardCharsets.UTF_8).intern();
            addError(s, e.getMessage());
            return Boolean.FALSE;
        }
    }

    /**
     * Opens the installed APK through a descriptor obtained from the native layer, scans its ZIP
     * entries for names matching a runtime pattern, parses each match as an X.509 certificate and
     * returns true once one certificate's hash is trusted. Other outcomes record an error and
     * return false, except that a Throwable that is not an Exception is rethrown unchanged through
     * sneakyThrow.
     */
    public final boolean verifyApkCertificates(Context context) {
        try {
            DefaultHolder.Default random = DefaultHolder.Default;
            // The same two random bytes are passed to encode, to the native call and to the decode
            // step.
            byte nonce1 = ArrayExtensionsKt.first(random.nextBytes(1));
            byte nonce2 = ArrayExtensionsKt.first(random.nextBytes(1));
            byte[] response = Natives.INSTANCE.n(encode(context.getPackageResourcePath(), nonce1, nonce2), nonce1, nonce2);
            byte[] data = {};
            decrypt(data, new byte[]{});
            Integer fd = decodeFileDescriptor(response, nonce1, nonce2, new String(data, StandardCharsets.UTF_8).intern());
            // A null decode result ends the check without recording anything here.
            if (fd == null) {
                return false;
            }
            // The labelled blocks route every exit: break failed records error's message and
            // returns false, break closeDescriptor first closes the descriptor with any close
            // failure added as suppressed to descriptorError, and each normal outcome closes the
            // stream and then the descriptor before returning.
            Throwable error;
            failed: {
                ParcelFileDescriptor descriptor;
                Throwable descriptorError;
                closeDescriptor: {
                    ZipInputStream stream;
                    try {
                        // adoptFd takes ownership of the raw descriptor, so closing descriptor
                        // also closes the file.
                        descriptor = ParcelFileDescriptor.adoptFd(fd);
                        try {
                            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                            FileInputStream input = new FileInputStream(fileDescriptor);
                            stream = new ZipInputStream(input);
                        } catch (Throwable t) {
                            descriptorError = t;
                            break closeDescriptor;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    notFound: {
                        try {
                            byte[] unused = {};
                            decrypt(unused, new byte[]{});
                            new String(unused, StandardCharsets.UTF_8).intern();
                            // found is left only when a trusted certificate is seen; unmatched
                            // names and untrusted certificates move on to the next entry.
                            found: while (true) {
                                ZipEntry entry = stream.getNextEntry();
                                // Running out of entries means no trusted certificate was found,
                                // which takes the not-found path.
                                if (entry == null) {
                                    break notFound;
                                }
                                String name = entry.getName();
                                byte[] namePattern = {};
                                decrypt(namePattern, new byte[]{});
                                if (name.matches(new String(namePattern, StandardCharsets.UTF_8).intern())) {
                                    byte[] factoryType = {};
                                    decrypt(factoryType, new byte[]{});
                                    // generateCertificate reads from the ZIP stream positioned at
                                    // the current entry's data, and the encoded certificate is
                                    // hashed and Base64-encoded as in hashSignature, so the text
                                    // compares directly with the trusted list.
                                    byte[] encoded = Base64.encode(digest(((X509Certificate) CertificateFactory.getInstance(new String(factoryType,
                                            StandardCharsets.UTF_8).intern()).generateCertificate(stream)).getEncoded()), Base64.NO_WRAP);
                                    String hash = new String(encoded, StandardCharsets.UTF_8);
                                    String[] trusted = trustedValues.getSigningCertificateHashes();
                                    for (String candidate : trusted) {
                                        if (candidate.equals(hash)) {
                                            break found;
                                        }
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            try {
                                stream.close();
                            } catch (Throwable closeError) {
                                try {
                                    t.addSuppressed(closeError);
                                } catch (Throwable suppressError) {
                                    descriptorError = suppressError;
                                    break closeDescriptor;
                                }
                            }
                            try {
                                throw t;
                            } catch (Throwable rethrown) {
                                descriptorError = rethrown;
                                break closeDescriptor;
                            }
                        }
                        // Success path: a failure while closing here still turns the outcome into
                        // a recorded error.
                        try {
                            stream.close();
                        } catch (Throwable t) {
                            descriptorError = t;
                            break closeDescriptor;
                        }
                        try {
                            descriptor.close();
                            return true;
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    // Not-found path: both resources are closed before the error is recorded.
                    try {
                        stream.close();
                    } catch (Throwable t) {
                        descriptorError = t;
                        break closeDescriptor;
                    }
                    try {
                        descriptor.close();
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                    byte[] data2 = {};
                    decrypt(data2, new byte[]{});
                    String s = new String(data2, StandardCharsets.UTF_8).intern();
                    byte[] data3 = {};
                    decrypt(data3, new byte[]{});
                    addError(s, new String(data3, StandardCharsets.UTF_8).intern());
                    return false;
                }
                // descriptor is assigned by adoptFd before any break reaches this block;
                // rethrowing descriptorError sends an Exception to error and the failed path,
                // while an Error escapes to the outer catch.
                try {
                    if (descriptor != null) {
                        try {
                            descriptor.close();
                        } catch (Throwable t) {
                            descriptorError.addSuppressed(t);
                        }
                    }
                    throw descriptorError;
                } catch (Exception ex) {
                    error = ex;
                }
            }
            byte[] data2 = {};
            decrypt(data2, new byte[]{});
            addError(new String(data2, StandardCharsets.UTF_8).intern(), error.getMessage());
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the app's own package name as the installer argument, so the result is true unless
     * that name is in the trusted package list.
     */
    public final boolean verifyInstaller(Context context) {
        return checkInstaller(context, context.getPackageName());
    }

    /**
     * Sends the trusted package names, encoded with two fresh random nonces, to Natives.INSTANCE.h
     * and decodes the reply with the same nonces; a non-null string is recorded as a detail and
     * gives true, null gives false.
     */
    public final boolean checkInstallerNative(Context context) {
        DefaultHolder.Default random = DefaultHolder.Default;
        byte nonce1 = ArrayExtensionsKt.first(random.nextBytes(1));
        byte nonce2 = ArrayExtensionsKt.first(random.nextBytes(1));
        String[] s = trustedValues.getPackageNames();
        String[] encStrings = s;
        byte[] response = Natives.INSTANCE.h(context, encode(encStrings, nonce1, nonce2), nonce1, nonce2);
        byte[] data = {};
        decrypt(data, new byte[]{});
        String result = decodeString(response, nonce1, nonce2, new String(data, StandardCharsets.UTF_8).intern());
        if (result != null) {
            byte[] data2 = {};
            decrypt(data2, new byte[]{});
            String s2 = new String(data2, StandardCharsets.UTF_8).intern();
            addDetail(s2, result);
            return true;
        }
        return false;
    }

    /**
     * Reads a Global setting whose name comes from decrypt, with 0 returned when the setting is
     * absent.
     */
    public final int getGlobalSetting(Context context) {
        ContentResolver resolver = context.getContentResolver();
        byte[] data = {};
        decrypt(data, new byte[]{});
        String s = new String(data, StandardCharsets.UTF_8).intern();
        int value = Settings.Global.getInt(resolver, s, 0);
        return value;
    }

    /**
     * True only for exactly 1: a value of 2, or the default 0, gives false.
     */
    public final boolean isGlobalSettingEnabled(Context mContext) {
        int flag = getGlobalSetting(mContext);
        int one = 1;
        return (flag == one);
    }

    /**
     * A failed lookup becomes an empty array, which verifySignatures treats as the zero-signature
     * case and reports as true.
     */
    public final Signature[] getSignaturesOrEmpty(Context context) {
        try {
            return getSignatures(context);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Signature[0];
    }

    /**
     * Uses the pre-API 28 GET_SIGNATURES flag for the app's own package; NameNotFoundException
     * propagates.
     */
    public final Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException {
        String s = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        int mode = PackageManager.GET_SIGNATURES;
        PackageInfo pi = pm.getPackageInfo(s, mode);
        return pi.signatures;
    }

    /**
     * Looks up the app's own package with the caller's flags, the shared lookup for both signer
     * paths.
     */
    public final PackageInfo getPackageInfo2(Context context, int mode)
            throws PackageManager.NameNotFoundException {
        String s = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(s, mode);
        return pi;
    }

    /**
     * Returns false for every context; runChecks stores this value under the debugger key.
     */
    public final boolean isDebuggerAttached(Context context) {
        return false; 
    }

    /**
     * The getClass call throws NullPointerException if helper is null; otherwise the result is
     * false.
     */
    public final boolean isHookedRuntime() {
        helper.getClass();
        return false;
    }

    /**
     * Same flow as the signature step of runChecks: a lookup failure yields an empty array and
     * therefore true.
     */
    public final boolean verifyInstalledSignatures(Context context) {
        Signature[] signatures = getSignaturesOrEmpty(context);
        return verifySignatures(signatures);
    }

    /**
     * Stores the debugger and signature results in settings, then builds CheckResult from three
     * combined flags. Example: a single trusted signature and a trusted package name give
     * installerCheck false, so the first CheckResult argument is true.
     */
    public final CheckResult runChecks(Context context) {
        boolean isDebuggerAttached = isDebuggerAttached(context);
        settings.set(((ConfigKeys.KeyNames) null).DEBUGGER_ATTACHED, isDebuggerAttached);
        Signature[] sigs = getSignaturesOrEmpty(context);
        boolean wrongPkgSignature = verifySignatures(sigs);

        settings.set(((ConfigKeys.KeyNames) null).SIGNATURE_MISMATCH, wrongPkgSignature);
        // The non-short-circuit | always runs checkInstaller, so its detail is recorded even when
        // the signature already failed; the next line likewise always runs both native checks.
        boolean installerCheck = wrongPkgSignature | checkInstaller(context, context.getPackageName());
        boolean nativeCheck = checkInstallerNative(context) | verifyNativeSignature(context);

        helper.getClass();
        byte[] data = {};
        decrypt(data, new byte[]{});
        String s = new String(data, StandardCharsets.UTF_8).intern();
        byte[] data2 = {};
        decrypt(data2, new byte[]{});
        String s2 = new String(data2, StandardCharsets.UTF_8).intern();
        // checkSigners runs only when the two decrypted strings are equal; otherwise signersCheck
        // is false and the third CheckResult argument is true.
        boolean signersCheck = s.equals(s2) ? checkSigners(context).booleanValue() : false;
        return new CheckResult(!installerCheck, !nativeCheck, !signersCheck);
    }

    /**
     * Sends the trusted certificate hashes with two random nonces to Natives.INSTANCE.j and
     * decodes the reply as a StringPair with the same nonces. Any non-null pair gives true; its
     * first element, when present, is recorded as a String detail and its second as an
     * X509Certificate.
     */
    public final boolean verifyNativeSignature(Context context) {
        DefaultHolder.Default random = DefaultHolder.Default;
        byte nonce1 = ArrayExtensionsKt.first(random.nextBytes(1));
        byte nonce2 = ArrayExtensionsKt.first(random.nextBytes(1));
        String[] s = trustedValues.getSigningCertificateHashes();
        String[] encSigs = s;
        byte[] encSigB64 = Natives.INSTANCE.j(context, encode(encSigs, nonce1, nonce2), nonce1, nonce2);
        byte[] data = {};
        decrypt(data, new byte[]{});

        StringPair propsTryProcess = decodePair(encSigB64, nonce1, nonce2, new String(data, StandardCharsets.UTF_8).intern());
        if (propsTryProcess != null) {
            Object certificate = propsTryProcess.second;
            Object mismatch = propsTryProcess.first;
            if (mismatch != null) {
                byte[] data2 = {};
                decrypt(data2, new byte[]{});
                String s2 = new String(data2, StandardCharsets.UTF_8).intern();
                addDetail(s2, (String) mismatch);
            }
            if (certificate != null) {
                byte[] data2 = {};
                decrypt(data2, new byte[]{});
                String s2 = new String(data2, StandardCharsets.UTF_8).intern();
                addCertificate(s2, (X509Certificate) certificate);
            }
            return true;
        }
        return false;
    }

    /**
     * Hashes input with an algorithm named by decrypt; if the platform lacks it, the failure is
     * rethrown as CheckException with code -8884 and the original cause, which the callers of
     * hashSignature catch.
     */
    public static byte[] digest(byte[] input) throws CheckException {
        try {
            byte[] data = {};
            decrypt(data, new byte[]{});
            return MessageDigest.getInstance(new String(data, StandardCharsets.UTF_8).intern()).digest(input);
        } catch (NoSuchAlgorithmException e) {
            byte[] data = {};
            decrypt(data, new byte[]{});
            String message = new String(data, StandardCharsets.UTF_8).intern();
            throw new CheckException(-8884, message, e);
        }
    }

    /**
     * Creates a new CertificateFactory on each call, of a type named by decrypt, and parses the
     * signature's raw bytes as one certificate; parse failures propagate as CertificateException.
     */
    public static X509Certificate toCertificate(Signature sig) throws CertificateException {
        byte[] data = {};
        decrypt(data, new byte[]{});
        String s = new String(data, StandardCharsets.UTF_8).intern();
        CertificateFactory cf = CertificateFactory.getInstance(s);
        byte[] bytes = sig.toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(bytes);
        X509Certificate cert = (X509Certificate) cf.generateCertificate(input);
        return cert;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Notifies the shared SecurityMonitor instance on every call before returning false.
     */
    @Override
    public boolean isEnabled() {
        SecurityMonitor.getInstance().onCheck();
        return false;
    }

    /**
     * Runs nothing synchronously; it only queues the checks.
     */
    @Override
    public void run(Context context) {
        scheduleChecks(context);
    }

    /**
     * The CheckTask is bound to this checker and the given context, and the work happens whenever
     * the submitted task executes.
     */
    public void scheduleChecks(Context context) {
        submit(wrap(new CheckTask(23, this, context)));
    }

    // Flattened routine that rewrites the data array in place using the key bytes.
    private static void decrypt(byte[] data, byte[] key) {
        // buffer aliases data, so every write below changes the caller's array in place; keyBytes
        // aliases key, which one step also rewrites.
        byte[] source = data;
        byte[] keyBytes = null;
        int index = 0;
        int offset = 0;
        int remainder = 0;
        int state = 1516727821;
        byte[] buffer = null;
        // The loop ends only through the returning branch; each pass derives a dispatch value from
        // state, the switch picks a step, and unmatched values reset state.
        while (true) {
            int mixed = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int folded = IntMix.apply(0x26cc2060 & ~mixed & shifted, shifted, mixed, (mixed | 0x26cc2060) & shifted);
            int sum = (folded ^ 0x264c5215) + (folded & 0x264c5215) * 2;
            state = -365117735;
            int flag = 1;
            switch (~sum + (sum | 1) * 2 ^ 0x3962f1ef) {
                // pos reduces to length - index, and 2 * (o | c) - (o ^ c) equals o + c, so that
                // key byte becomes the sum of itself and another key byte.
                case -1896910703:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - index;
                        int pos = (length ^ negIndex) + (length & negIndex) * 2;
                        byte current = keyBytes[pos];
                        int bufferLength = buffer.length;
                        int posIndex = 0 - negIndex;
                        int combined = posIndex | bufferLength;
                        byte other = keyBytes[IntCombine.apply(posIndex, 2, combined, bufferLength ^ posIndex ^ combined)];
                        keyBytes[pos] = (byte) ((byte) (2 * (byte) (other | current)) - (byte) (other ^ current));
                        state = -746753280;
                        continue;
                    }
                // remainder counts the bytes after the last whole 4-byte group; the branch is
                // taken only when it is 0.
                case -1725904394:
                    {
                        remainder = buffer.length % 4;
                        long wide = remainder;
                        if (((wide < 1L ? -1 : wide == 1L ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                // Handles one 4-byte group at offset: for offsets that are multiples of 4, pos2
                // and pos1 reduce to offset + 1 and offset + 2, e.g. offset 8 gives 9 and 10. Key
                // and data bytes are assembled into words, combined, and written back with the low
                // byte at offset.
                case -1399959314:
                    {
                        int pos0 = IntMix.apply(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
                        byte key0 = (byte) keyBytes[pos0];
                        int keyHigh = (key0 & 0x1000000) * (key0 | 0x1000000) + (key0 & 0xfeffffff) * (~key0 & 0x1000000);
                        int prev = offset - 1;
                        int pos1 = prev - (offset | 0xfffffffd);
                        int key1 = keyBytes[pos1] & 0xff;
                        int keyMid = key1 * (~key1 & 0x10000);
                        int keyAcc = IntMerge.apply(keyMid, keyHigh, 1, -1 - keyMid | -1 - keyHigh);
                        int pos2 = prev - (offset | 0xfffffffe);
                        int key2 = keyBytes[pos2] & 0xff;
                        int keyLow = key2 * (~key2 & 0x100);
                        int keyAcc2 = keyLow - 1 - (~keyAcc | keyLow);
                        int key3 = keyBytes[offset] & 0xff;
                        int keyWord = IntMerge.apply(keyAcc2, key3, 1, -1 - keyAcc2 | -1 - key3);
                        byte data0 = (byte) buffer[pos0];
                        int dataHigh = (data0 & 0x1000000) * (data0 | 0x1000000) + (data0 & 0xfeffffff) * (~data0 & 0x1000000);
                        int data1 = buffer[pos1] & 0xff;
                        int dataAcc = (data1 * (~data1 & 0x10000) & ~dataHigh) + dataHigh;
                        int data2 = buffer[pos2] & 0xff;
                        int dataLow = data2 * (~data2 & 0x100);
                        int dataAcc2 = ~((~dataLow | 0x3652d953 | dataAcc) - (dataLow & 0x3652d953 | dataAcc));
                        int data3 = buffer[offset] & 0xff;
                        int dataWord = ~((~dataAcc2 | 0x557285b4 | data3) - (dataAcc2 & 0x557285b4 | data3));
                        double asDouble = keyWord;
                        // Any comparison with NaN is false, so the expression yields 1, its sign
                        // bit is 0 and the shift amount is 0.
                        int shiftedKey = keyWord << ((asDouble < Double.NaN ? -1 : asDouble == Double.NaN ? 0 : 1) >>> 31);
                        int mask = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        int word = mask + dataWord - (mask & dataWord) * 2;
                        buffer[offset] = (byte) word;
                        buffer[pos2] = (byte) (word >>> 8);
                        buffer[pos1] = (byte) (word >>> 16);
                        buffer[pos0] = (byte) (word >>> 24);
                        // (o ^ 4) + (o & 4) * 2 equals o + 4, moving to the next group.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = buffer.length;
                        int negRemainder = 0 - buffer.length % 4;
                        long wideOffset = offset;
                        long limit = IntSum.apply(0, length & 2 | IntBlend.apply(negRemainder, -4, 1, length), negRemainder * 3, 1);
                        // below is 1 only while offset is still less than limit, which selects
                        // another group step.
                        int below = (wideOffset < limit ? -1 : wideOffset == limit ? 0 : 1) >>> 31 & 1;
                        state = below != 0 ? -1605440657 : -365117735;
                        if (below != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                // The only exit from the loop.
                case -1135475043:
                    return;
                // Setup: the test sums length and minus length % 4, which is length rounded down
                // to a multiple of 4; e.g. length 7 gives 4 and keeps flag 1, while length 3 gives
                // 0 and clears it, choosing a different next state.
                case 180635757:
                    {
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        keyBytes = key;
                        buffer = source;
                        offset = 0;
                        continue;
                    }
                // Single-byte step: the index arithmetic reduces to length - index, and (k - c) +
                // 2 * (~k & c) equals k ^ c, so the byte at length - index is XORed with the key
                // byte at the same index.
                case 511524454:
                    {
                        int length = buffer.length;
                        int negIndex = 0 - index;
                        int posIndex = 0 - negIndex;
                        int bufferLength = buffer.length;
                        byte current = buffer[(bufferLength | negIndex) * 2 - (bufferLength ^ negIndex)];
                        int keyLength = buffer.length;
                        byte keyByte = keyBytes[(negIndex ^ keyLength) + (keyLength & negIndex) * 2];
                        buffer[(length ^ posIndex) - (~length & posIndex) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                                + (byte) ((byte) (~keyByte & current) * 2));
                        remainder = IntFold.apply(index, 3, ~index * 2, 1);
                        long wide = index;
                        // The step repeats through a new state while index is below 2.
                        if (((wide < 2L ? -1 : wide == 2L ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                // The NaN comparison never yields -1, so flag stays 1 and this step always sets
                // state -746753280 before copying remainder into index.
                case 961838909:
                    {
                        int length = buffer.length;
                        int negRemainder = 0 - remainder;
                        double value = (byte) keyBytes[(length | negRemainder) - (0x9dab291 & ~negRemainder & length) + ((negRemainder | 0x9dab291) & length)];
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        index = remainder;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
