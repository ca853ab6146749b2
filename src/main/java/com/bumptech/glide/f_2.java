/*
 * Bundles many small, mostly independent callbacks into one class that implements a long list of
 * interfaces, so one instance can act as a package signature checker, media data source setter,
 * codec list wrapper, always-started lifecycle, executor factory, cipher entry point and UTF-8
 * checker. The methods share no state except the mode field. Each constructor sets mode, and only
 * the two UTF-8 methods read it. Most methods are fixed answers or direct calls into platform or
 * library code. The one with real logic is findInvalidUtf8Index, which isValidUtf8 calls and turns
 * into a boolean.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.method.TransformationMethod;

import androidx.core.text.PrecomputedTextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy$BoundsAdapter;
import androidx.media3.exoplayer.mediacodec.q_2;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.atv_ads_framework.zzdk;
import com.google.android.gms.internal.base.zaq;
import com.google.android.gms.internal.pal.c3_2;
import com.google.android.gms.internal.pal.u0_2;
import com.google.android.gms.internal.pal.zzadc;
import com.google.android.gms.internal.pal.zzmt;
import com.google.android.gms.internal.pal.zzol;
import com.google.android.gms.internal.pal.zzzh;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class f_2 implements identity.SignatureVerifier, FocusStrategy$BoundsAdapter, q_2, provider.DescendantsProvider, Lifecycle, RequestManagerTreeNode,
        Continuation, zzdk, zaq, zzzh, c3_2, zzadc {
    /**
     * Each constructor sets this. Only isValidUtf8 and findInvalidUtf8Index read it, and they
     * switch on 22 versus any other value.
     */
    public int mode;

    /**
     * Defaults mode to 5 through the two-argument constructor.
     */
    public f_2() {
        this(5, 0);
    }

    public f_2(int mode) {
        this.mode = mode;
    }

    /**
     * The second argument is not stored.
     */
    public f_2(int mode, int ignored) {
        this.mode = mode;
    }

    /**
     * Fixes mode at 16 before handing the context to ContextInitializer.
     */
    public f_2(Context context) {
        this.mode = 16;
        startup.ContextInitializer.initialize(context);
    }

    public f_2(e_2 ignored) {
        this(11, 0);
    }

    public f_2(d_2 ignored) {
        this.mode = 20;
    }

    /**
     * Reads the package's signing certificates, since flag 64 is PackageManager.GET_SIGNATURES,
     * and converts each one with okio.i_2.i. If any certificate converts to null, the whole result
     * is null rather than a partial list. verifySignature treats that null as a failed match.
     */
    @Override
    public final ArrayList getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
        ArrayList signatureList = new ArrayList(packageInfo.signatures.length);
        for (Signature signature : packageInfo.signatures) {
            byte[] bytes = okio.i_2.i(signature);
            if (bytes == null) {
                return null;
            }
            signatureList.add(bytes);
        }
        return signatureList;
    }

    /**
     * Points the extractor at only the slice of the underlying file given by the asset's start
     * offset and length, because an AssetFileDescriptor can describe part of a larger file. The
     * source must be an AssetFileDescriptor or the cast throws.
     */
    @Override
    public final void e(MediaExtractor mediaExtractor, Object source) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    /**
     * Calls onStart at once, so this lifecycle acts as if it is always started. removeListener
     * below keeps nothing, so there is nothing for it to remove.
     */
    @Override
    public final void addListener(LifecycleListener lifecycleListener) {
        lifecycleListener.onStart();
    }

    /**
     * Throws InvalidAlgorithmParameterException for any key that is not exactly 32 bytes, before
     * building zzmt. Otherwise it passes nonce, input and associated data to zzc and returns its
     * bytes unchanged.
     */
    @Override
    public final byte[] b(byte[] key, byte[] nonce, byte[] input, byte[] associatedData) throws GeneralSecurityException {
        if (key.length != 32) {
            throw new InvalidAlgorithmParameterException("Unexpected key length: 32");
        }
        return new zzmt(key).zzc(nonce, input, associatedData);
    }

    @Override
    public final void obtainBounds(Object node, Rect rect) {
        ((AccessibilityNodeInfoCompat) node).getBoundsInParent(rect);
    }

    /**
     * Checks run in a fixed order. It validates the stored info and requires its package name. It
     * returns false on a name mismatch or when the installed certificates can't be read. Otherwise
     * it compares against a SignatureInfo rebuilt from the live certificates. Example: asking
     * about package A with info recorded for B returns false before PackageManager is queried.
     */
    @Override
    public final boolean verifySignature(String packageName, PackageManager packageManager, identity.SignatureInfo signatureInfo) throws PackageManager.NameNotFoundException, IOException {
        signatureInfo.validate();
        if (signatureInfo.packageName == null) {
            throw new IllegalStateException();
        }
        if (!packageName.equals(signatureInfo.packageName)) {
            return false;
        }
        ArrayList signatures = getSignatures(packageManager, packageName);
        if (signatures == null) {
            return false;
        }
        return signatureInfo.equals(identity.SignatureInfo.create(packageName, signatures));
    }

    @Override
    public final boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public final boolean d(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    /**
     * True only for the secure-playback feature together with video/avc. Every other feature and
     * MIME type pair reports unsupported.
     */
    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    public boolean isSupported() {
        return false;
    }

    /**
     * This and getCodecInfoAt call straight through to the static methods of the platform
     * MediaCodecList.
     */
    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    public void setStrictMode(boolean enabled) {
    }

    public void reset() {
    }

    public void setLoggingEnabled(boolean enabled) {
    }

    @Override
    public final void removeListener(LifecycleListener lifecycleListener) {
    }

    /**
     * No descendants are tracked, so callers always get the shared immutable empty set.
     */
    @Override
    public final Set getDescendants() {
        return Collections.emptySet();
    }

    /**
     * Only a PrecomputedTextCompat counts; a plain Spannable holding the same text does not.
     */
    public boolean isPrecomputed(Spannable spannable) {
        return spannable instanceof PrecomputedTextCompat;
    }

    /**
     * Filters here, and the transformation method below, are returned unchanged.
     */
    public InputFilter[] wrapInputFilters(InputFilter[] filters) {
        return filters;
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    /**
     * True only when findInvalidUtf8Index returns 0. A malformed sequence (-1) and a range that
     * ends partway through a character (any other nonzero state) both give false. Mode 22 and
     * other modes run the same check.
     */
    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        switch (this.mode) {
            case 22:
                if (findInvalidUtf8Index(bytes, index, limit) != 0) {
                    return false;
                }
                break;
            default:
                if (findInvalidUtf8Index(bytes, index, limit) != 0) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Scans from index up to, but not including, limit. It returns 0 when the bytes form complete,
     * well-formed UTF-8 and -1 at the first malformed sequence. When the range ends partway
     * through a character, it returns a nonzero state instead: the lead byte in the low bits, then
     * the second byte shifted by 8 and the third by 16. Comparisons are on signed bytes, so values
     * from -128 to -65 are the continuation bytes 0x80 to 0xBF.
     */
    public final int findInvalidUtf8Index(byte[] bytes, int index, int limit) {
        switch (this.mode) {
            case 22:
                // Fast path: skips the leading run of ASCII bytes, which are non-negative as
                // signed values. An all-ASCII range returns 0 right here.
                while (index < limit && bytes[index] >= 0) {
                    index++;
                }
                if (index >= limit) {
                    return 0;
                }
                while (index < limit) {
                    int next = index + 1;
                    byte first = bytes[index];
                    if (first < 0) {
                        // Below -32 (0xE0), the byte is either a two-byte lead or a continuation
                        // byte with no lead before it.
                        if (first < -32) {
                            // When this byte is last in the range, it is returned as the state.
                            // Being negative, that state is never 0.
                            if (next >= limit) {
                                return first;
                            }
                            // Values below -62 (0xC2) fail: 0xC0 and 0xC1 only give overlong
                            // encodings, and 0x80 to 0xBF are continuation bytes with no lead. The
                            // following byte must also be a continuation byte.
                            if (first < -62 || bytes[next] > -65) {
                                return -1;
                            }
                            index = next + 1;
                        } else {
                            // Leads from 0xE0 to 0xEF start three-byte sequences, and the full
                            // check needs both following bytes inside the range.
                            if (first < -16) {
                                if (next < limit - 1) {
                                    int thirdIndex = next + 1;
                                    byte second = bytes[next];
                                    // After 0xE0, the second byte must be at least 0xA0 (-96) to
                                    // rule out an overlong form. After 0xED, it must be below 0xA0
                                    // so the surrogates U+D800 to U+DFFF are refused.
                                    if (second > -65 || ((first == -32 && second < -96) || (first == -19 && second >= -96) || bytes[thirdIndex] > -65)) {
                                        return -1;
                                    }
                                    index = thirdIndex + 1;
                                    continue;
                                }
                            } else if (next < limit - 2) {
                                int thirdIndex = next + 1;
                                byte second = bytes[next];
                                // The lead's low bits are shifted to the top and second+112 is
                                // added; the result's bits from 30 up stay clear only for leads
                                // 0xF0 to 0xF4 with a code point between U+10000 and U+10FFFF.
                                // Example: 0xF0 then 0x90 gives 0 and passes, while 0xF4 then 0x90
                                // gives 1 and fails.
                                if (second > -65 || (((first << 28) + (second + 112)) >> 30) != 0) {
                                    return -1;
                                }
                                int fourthIndex = thirdIndex + 1;
                                if (bytes[thirdIndex] > -65 || bytes[fourthIndex] > -65) {
                                    return -1;
                                }
                                index = fourthIndex + 1;
                                continue;
                            }
                            // The input ends inside a multi-byte sequence
                            f_2 instance = u0_2.a;
                            // Reached when the lead needs more bytes than the range holds.
                            // remaining counts the bytes after the lead.
                            int remaining = limit - next;
                            if (remaining == 0) {
                                // Leads above -12 (0xF4) are never valid, so they fail even when
                                // cut short.
                                if (first > -12) {
                                    return -1;
                                }
                                return first;
                            }
                            // Example: bytes 0x41, 0xE2, 0x82 with limit 3. The scan skips 0x41
                            // and finds 0xE2 (-30), which needs two more bytes. With one remaining
                            // it returns (-126 << 8) ^ -30, which is 32226.
                            if (remaining == 1) {
                                byte second = bytes[next];
                                if (first <= -12 && second <= -65) {
                                    return second << 8 ^ first;
                                }
                                return -1;
                            }
                            // Only four-byte leads get here with two remaining, because three-byte
                            // leads with two or more bytes left take the full check above.
                            if (remaining == 2) {
                                byte second = bytes[next];
                                byte third = bytes[next + 1];
                                if (first <= -12 && second <= -65 && third <= -65) {
                                    return second << 8 ^ first ^ third << 16;
                                }
                                return -1;
                            }
                            // Not reachable in practice: every lead with three or more bytes after
                            // it takes one of the full checks above.
                            throw new AssertionError();
                        }
                    } else {
                        // A non-negative byte found after the first multi-byte sequence is a
                        // single ASCII character.
                        index = next;
                    }
                }
                return 0;
            // Runs the same algorithm as mode 22. The only difference is that the three-byte and
            // four-byte continuation tests are written as separate ifs.
            default:
                while (index < limit && bytes[index] >= 0) {
                    index++;
                }
                if (index >= limit) {
                    return 0;
                }
                while (index < limit) {
                    int next = index + 1;
                    byte first = bytes[index];
                    if (first < 0) {
                        if (first < -32) {
                            if (next >= limit) {
                                return first;
                            }
                            if (first < -62 || bytes[next] > -65) {
                                return -1;
                            }
                            index = next + 1;
                        } else {
                            if (first < -16) {
                                if (next < limit - 1) {
                                    int thirdIndex = next + 1;
                                    byte second = bytes[next];
                                    if (second > -65 || ((first == -32 && second < -96) || (first == -19 && second >= -96))) {
                                        return -1;
                                    }
                                    if (bytes[thirdIndex] > -65) {
                                        return -1;
                                    }
                                    index = thirdIndex + 1;
                                    continue;
                                }
                            } else if (next < limit - 2) {
                                int thirdIndex = next + 1;
                                byte second = bytes[next];
                                if (second > -65 || (((first << 28) + (second + 112)) >> 30) != 0) {
                                    return -1;
                                }
                                int fourthIndex = thirdIndex + 1;
                                if (bytes[thirdIndex] > -65) {
                                    return -1;
                                }
                                if (bytes[fourthIndex] > -65) {
                                    return -1;
                                }
                                index = fourthIndex + 1;
                                continue;
                            }
                            // The input ends inside a multi-byte sequence
                            f_2 instance = com.google.android.gms.internal.play_billing.u0_2.a;
                            int remaining = limit - next;
                            if (remaining == 0) {
                                if (first > -12) {
                                    return -1;
                                }
                                return first;
                            }
                            if (remaining == 1) {
                                byte second = bytes[next];
                                if (first <= -12 && second <= -65) {
                                    return second << 8 ^ first;
                                }
                                return -1;
                            }
                            if (remaining == 2) {
                                byte second = bytes[next];
                                byte third = bytes[next + 1];
                                if (first <= -12 && second <= -65 && third <= -65) {
                                    return second << 8 ^ first ^ third << 16;
                                }
                                return -1;
                            }
                            throw new AssertionError();
                        }
                    } else {
                        index = next;
                    }
                }
                return 0;
        }
    }

    /**
     * Turns a Boolean task result into success or failure. True completes with null. False throws
     * ApiException with status code 13, saying the listener was already unregistered. A result
     * that is not a Boolean fails the cast.
     */
    @Override
    public final Object then(Task task) throws ApiException {
        if (((Boolean) task.getResult()).booleanValue()) {
            return null;
        }
        throw new ApiException(new Status(13, "listener already unregistered"));
    }

    @Override
    public final int zza() {
        return 32;
    }

    @Override
    public final byte[] zzb() {
        return zzol.zzk;
    }

    /**
     * The flags argument is not read; this always builds a one-thread pool with the caller's
     * factory and flag 1.
     */
    @Override
    public final ExecutorService zaa(ThreadFactory threadFactory, int flags) {
        return zac(1, threadFactory, 1);
    }

    /**
     * Neither argument is read; the pool always gets four threads, the default thread factory and
     * flag 2.
     */
    @Override
    public final ExecutorService zab(int threads, int flags) {
        return zac(4, Executors.defaultThreadFactory(), 2);
    }

    /**
     * Core and maximum sizes both equal threads, and the queue is unbounded, so the pool never
     * grows past that count and extra tasks wait. allowCoreThreadTimeOut lets even core threads
     * exit after 60 idle seconds. The unconfigurable wrapper stops callers from casting back and
     * resizing the pool. flags is not used.
     */
    @Override
    public final ExecutorService zac(int threads, ThreadFactory threadFactory, int flags) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    /**
     * Applies the same offset and length slicing as e, here for metadata retrieval.
     */
    @Override
    public final void i(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }
}
