/*
 * Runs one of many unrelated small actions, picked by kind, against a single target object. These
 * include inflating activity view bindings, building iterators over arrays, decoding an image into
 * an oriented and scaled bitmap, building a billing client, copying certificates and computing a
 * window size. Some cases return Unit after a side effect and others return the value they build.
 * Every Throwable raised inside invoke is passed to rethrow and leaves unchanged, checked
 * exceptions included.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveData;
import androidx.paging.DataSource;

import com.android.billingclient.api.BillingClient;
import com.torberio.scoop.databinding.ActivityChangePasswordBinding;
import com.torberio.scoop.databinding.ActivityChangePasswordSuccessBinding;
import com.torberio.scoop.databinding.ActivityChangeProfileBinding;
import com.torberio.scoop.databinding.ActivityCheckoutPendingBinding;
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType;
import com.torberio.scoop.presentation.checkout.CheckoutViewModel;
import com.torberio.scoop.presentation.checkout.pending.CheckoutPendingActivity;
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryFragment;
import com.torberio.scoop.presentation.library.mycollection.add.AddCollectionBottomSheetDialog;
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity;
import com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess.ChangePasswordSuccessActivity;
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity;
import com.torberio.scoop.presentation.reader.ReaderActivity;
import com.torberio.scoop.presentation.reader.fragment.audiosummary.AudioSummaryFragment;
import com.torberio.scoop.presentation.reader.viewModel.ReaderSmartPinViewModel;
import com.torberio.scoop.presentation.utils.customView.snackbar.widget.CustomSnackBarView;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * A single Function0 whose behaviour is chosen by kind. The target is cast to the type that kind
 * expects, so a mismatched pair fails with ClassCastException only when invoke runs.
 */
public final class SwitchFunction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchFunction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // Function0
    public final Object invoke() {
        Object obj;
        // obj2 and obj3 are used only by the section-type lookup in kind 16; obj3 stays null when
        // the fragment has no arguments.
        Object obj2 = null;
        Object obj3 = null;
        try {
            switch(this.kind) {
                case 0: {
                    return AddCollectionBottomSheetDialog.readItemId((AddCollectionBottomSheetDialog)this.target);
                }
                case 1: {
                    // Flips the stored Boolean, so repeated calls alternate between true and
                    // false.
                    ObservableValue state = ((ToggleState)this.target).toggleState;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
                case 2: {
                    DrawInvalidation.invalidateDraw((DrawTarget)this.target);
                    return Unit.INSTANCE;
                }
                case 3: {
                    ((MenuCallbackHolder)this.target).callback = null;
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Kinds 4 to 8 wrap the target array in an iterator, one kind for each element
                    // type.
                    return PrimitiveIterators.iterator((double[])this.target);
                }
                case 5: {
                    return PrimitiveIterators.iterator((char[])this.target);
                }
                case 6: {
                    return PrimitiveIterators.iterator((float[])this.target);
                }
                case 7: {
                    return PrimitiveIterators.iterator((boolean[])this.target);
                }
                case 8: {
                    return ArrayIterators.iterator((Object[])this.target);
                }
                case 9: {
                    obj = (AudioSummaryFragment)this.target;
                    FragmentActivity fragmentActivity = ((Fragment)obj).getActivity();
                    // The error flag is set only when the host activity is a ReaderActivity and
                    // its lazily created smart pin view model is non-null; otherwise nothing
                    // happens.
                    ReaderActivity readerActivity = fragmentActivity instanceof ReaderActivity ? (ReaderActivity)fragmentActivity : null;
                    if (readerActivity != null) {
                        ReaderSmartPinViewModel readerSmartPinViewModel = (ReaderSmartPinViewModel)readerActivity.smartPinViewModelLazy.getValue();
                        if (readerSmartPinViewModel != null) {
                            readerSmartPinViewModel.hasError.setValue(true);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    ((Snake)this.target).element.getClass();
                    throw new ClassCastException();
                }
                case 11: {
                    return (TextValue)this.target;
                }
                case 12: {
                    // Decodes in two passes over one buffered source. A bounds-only pass on a
                    // peeked copy reads size and MIME type without consuming bytes. The full
                    // decode then runs with settings derived from that pass.
                    DecodeRequest decodeRequest = (DecodeRequest)this.target;
                    BitmapFactory.Options requestOptions = new BitmapFactory.Options();
                    LoadOptions decodeOptions = decodeRequest.requestOptions;
                    BufferedByteSource sourceBuffer = decodeRequest.source.source();
                    // The capturing source records any read error. It is checked after each
                    // BitmapFactory pass, so a failed read surfaces as its own exception rather
                    // than as missing bounds or a null bitmap.
                    DecodeRequest.CapturingSource capturingSource = new DecodeRequest.CapturingSource(sourceBuffer);
                    BufferedByteSource sourceBuffer2 = OkioCore.buffer(capturingSource);
                    requestOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(sourceBuffer2.peek().inputStream(), null, requestOptions);
                    Exception exception = capturingSource.error;
                    if (exception != null) {
                        throw exception;
                    }
                    requestOptions.inJustDecodeBounds = false;
                    DecodeConstants decodeConstants = DecodeConstants.INSTANCE;
                    String outMimeType = requestOptions.outMimeType;
                    ExifFormatChecker formatChecker = decodeRequest.formatChecker;
                    decodeConstants.getClass();
                    ImageOrientation imageOrientation;
                    // The EXIF orientation is read from another peeked stream only for MIME types
                    // the format checker accepts; for all other types the orientation is NONE.
                    if (formatChecker.supportsExif(outMimeType)) {
                        InputStream stream = sourceBuffer2.peek().inputStream();
                        ExifOrientationReader exifReader = new ExifOrientationReader(new ExifSourceStream(stream));
                        int orientation = exifReader.readOrientation();
                        // EXIF orientations 2, 4, 5 and 7 are mirrored
                        boolean mirrored = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        int rotation;
                        // Maps EXIF values to clockwise rotation: 3 and 4 give 180, 5 and 8 give
                        // 270, 6 and 7 give 90, and any other value gives 0.
                        switch (exifReader.readOrientation()) {
                            case 3:
                            case 4:
                                rotation = 180;
                                break;
                            case 5:
                            case 8:
                                rotation = 270;
                                break;
                            case 6:
                            case 7:
                                rotation = 90;
                                break;
                            default:
                                rotation = 0;
                                break;
                        }
                        imageOrientation = new ImageOrientation(mirrored, rotation);
                    } else {
                        imageOrientation = ImageOrientation.NONE;
                    }
                    Exception e2 = capturingSource.error;
                    if (e2 != null) {
                        throw e2;
                    }
                    requestOptions.inMutable = false;
                    if (DecodeOptionsReader.getColorSpace(decodeOptions) != null) {
                        requestOptions.inPreferredColorSpace = DecodeOptionsReader.getColorSpace(decodeOptions);
                    }
                    requestOptions.inPremultiplied = DecodeOptionsReader.getPremultipliedAlpha(decodeOptions);
                    Bitmap.Config bitmapConfig2 = DecodeOptionsReader.getBitmapConfig(decodeOptions);
                    // A mirrored or rotated result is redrawn into a new bitmap through a Canvas
                    // later, so the decode config is switched to a software one.
                    if (imageOrientation.mirrored || OrientationUtils.isRotated(imageOrientation)) {
                        bitmapConfig2 = ConfigUtils.toSoftware(bitmapConfig2);
                    }
                    // JPEG has no alpha channel, so when allowed the 8888 config is narrowed to
                    // RGB_565, halving memory per pixel.
                    if (DecodeOptionsReader.getAllowRgb565(decodeOptions) && bitmapConfig2 == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(requestOptions.outMimeType, "image/jpeg")) {
                        bitmapConfig2 = Bitmap.Config.RGB_565;
                    }
                    // A source whose bounds pass reported RGBA_F16 keeps that config unless
                    // hardware was requested.
                    requestOptions.inPreferredConfig = requestOptions.outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig2 != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : bitmapConfig2;
                    if (requestOptions.outWidth > 0 && requestOptions.outHeight > 0) {
                        // For 90 and 270 degree rotations, width and height are swapped so the
                        // target size is measured in displayed orientation, for example 4000x3000
                        // rotated becomes 3000x4000.
                        int i = OrientationUtils.isSwapped(imageOrientation) ? requestOptions.outHeight : requestOptions.outWidth;
                        int i2 = OrientationUtils.isSwapped(imageOrientation) ? requestOptions.outWidth : requestOptions.outHeight;
                        SizeSpec sizeSpec = decodeOptions.size;
                        long j = SizeCalculator.computeDstSize_sEdh43o(i, i2, decodeOptions.progress, sizeSpec, BitmapSizeLimits.getMaxBitmapSize(decodeOptions));
                        int i3 = IntPair.getFirst_impl(j);
                        int i4 = IntPair.getSecond_impl(j);
                        // inSampleSize gives the integer downsampling. The multiplier d2 is then
                        // computed on the sampled size to cover the remaining fractional scale.
                        double d = requestOptions.inSampleSize = SizeCalculator.calculateInSampleSize(i, i2, i3, i4, sizeSpec);
                        double d2 = SizeCalculator.computeSizeMultiplier(i / d, i2 / d, i3, i4, decodeOptions.size, BitmapSizeLimits.getMaxBitmapSize(decodeOptions));
                        if (decodeOptions.precision == SizePrecision.INEXACT) {
                            // INEXACT precision caps the multiplier at 1, so the image is never
                            // enlarged beyond its sampled size.
                            d2 = RangesKt.coerceAtMost(d2, 1.0);
                        }
                        boolean bl;
                        if (d2 == 1.0) {
                            bl = true;
                        } else {
                            bl = false;
                        }
                        requestOptions.inScaled = !bl;
                        if (!bl) {
                            if (d2 > 1.0) {
                                // BitmapFactory scales by inTargetDensity divided by inDensity.
                                // Anchoring one side at Integer.MAX_VALUE keeps that ratio
                                // precise, so for d2 = 2 inDensity is about MAX/2, and for d2 =
                                // 0.5 inTargetDensity is about MAX/2.
                                requestOptions.inDensity = MathKt.roundToInt((double)Integer.MAX_VALUE / d2);
                                requestOptions.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                requestOptions.inDensity = Integer.MAX_VALUE;
                                requestOptions.inTargetDensity = MathKt.roundToInt((double)Integer.MAX_VALUE * d2);
                            }
                        }
                    } else {
                        // When the bounds pass yields no positive size, the image is decoded at
                        // full size with no sampling or scaling.
                        requestOptions.inSampleSize = 1;
                        requestOptions.inScaled = false;
                    }
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(sourceBuffer2.inputStream(), null, requestOptions);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            // The buffered source is closed on both the failure and success paths,
                            // and a close error is attached to the original failure.
                            CloseableKt.closeFinally(sourceBuffer2, th);
                        }
                    }
                    CloseableKt.closeFinally(sourceBuffer2, null);
                    exception = capturingSource.error;
                    if (exception != null) {
                        throw exception;
                    }
                    if (bitmap != null) {
                        // The bitmap's density is set to the display density, so a BitmapDrawable
                        // built with the same Resources draws it at pixel size without rescaling.
                        bitmap.setDensity(decodeOptions.context.getResources().getDisplayMetrics().densityDpi);
                        Bitmap bitmap2;
                        if (imageOrientation.mirrored || OrientationUtils.isRotated(imageOrientation)) {
                            // Mirroring and rotation both pivot on the bitmap centre. mapRect then
                            // finds where the image lands, and the translation moves its top-left
                            // corner back to the origin. Example: a 100x50 bitmap rotated 90
                            // degrees maps to left 25 and top -25, so it shifts by (-25, 25) into
                            // a 50x100 bitmap.
                            Matrix matrix = new Matrix();
                            float f = (float)bitmap.getWidth() / 2.0f;
                            float f2 = (float)bitmap.getHeight() / 2.0f;
                            if (imageOrientation.mirrored) {
                                matrix.postScale(-1.0f, 1.0f, f, f2);
                            }
                            if (OrientationUtils.isRotated(imageOrientation)) {
                                matrix.postRotate(imageOrientation.rotation, f, f2);
                            }
                            RectF rect = new RectF(0.0f, 0.0f, (float)bitmap.getWidth(), (float)bitmap.getHeight());
                            matrix.mapRect(rect);
                            if (rect.left != 0.0f || rect.top != 0.0f) {
                                matrix.postTranslate(-rect.left, -rect.top);
                            }
                            bitmap2 = OrientationUtils.isSwapped(imageOrientation) ? Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), ConfigUtils.getSafeConfig(bitmap)) : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), ConfigUtils.getSafeConfig(bitmap));
                            Canvas canvas = new Canvas(bitmap2);
                            canvas.drawBitmap(bitmap, matrix, DecodeConstants.paint);
                            // The decoded source bitmap is recycled once it has been copied, and
                            // only the new bitmap is kept.
                            bitmap.recycle();
                        } else {
                            bitmap2 = bitmap;
                        }
                        Resources resources = decodeOptions.context.getResources();
                        DecodedImage image = DrawableImagesKt.asImage(new BitmapDrawable(resources, bitmap2));
                        // The result is marked as sampled when the decode either subsampled or
                        // density-scaled the image.
                        boolean isSampled = requestOptions.inSampleSize > 1 || requestOptions.inScaled;
                        return new BitmapDecodeResult(image, isSampled);
                    }
                    StateErrors.throwIllegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    return null;
                }
                case 13: {
                    obj = (ActionHolder)this.target;
                    ((ActionHolder)obj).action.invoke(obj);
                    return Unit.INSTANCE;
                }
                case 14: {
                    obj = (PendingActionHolder)this.target;
                    ((PendingActionHolder)obj).action.invoke(obj);
                    return Unit.INSTANCE;
                }
                case 15: {
                    return (Rect2)this.target;
                }
                case 16: {
                    obj = (CatalogLibraryFragment)this.target;
                    Bundle arguments = ((Fragment)obj).getArguments();
                    if (arguments != null) {
                        Parcelable parcelable;
                        // From SDK 34 the section type is read through the typed Bundle helper.
                        // Older versions use untyped getParcelable and discard any value that is
                        // not a CatalogSectionType, returning null.
                        if (Build.VERSION.SDK_INT >= 34) {
                            parcelable = (Parcelable)BundleApiCalls.getSectionType(arguments);
                        } else {
                            obj2 = arguments.getParcelable("sectionType");
                            if (!(obj2 instanceof CatalogSectionType)) {
                                obj2 = null;
                            }
                            parcelable = (CatalogSectionType)obj2;
                        }
                        obj3 = (CatalogSectionType)parcelable;
                    }
                    return obj3;
                }
                case 17: {
                    Activity activity = (ChangePasswordActivity)this.target;
                    ChangePasswordActivity.ChangePasswordLauncher changePasswordLauncher = ChangePasswordActivity.Companion;
                    // Kinds 17 to 20 inflate the matching activity's view binding with that
                    // activity's own layout inflater.
                    return ActivityChangePasswordBinding.inflate(activity.getLayoutInflater());
                }
                case 18: {
                    Activity activity = (ChangePasswordSuccessActivity)this.target;
                    int n = ChangePasswordSuccessActivity.$stable;
                    return ActivityChangePasswordSuccessBinding.inflate(activity.getLayoutInflater());
                }
                case 19: {
                    Activity activity = (ChangeProfileActivity)this.target;
                    ChangeProfileActivity.Companion companion = ChangeProfileActivity.Companion;
                    return ActivityChangeProfileBinding.inflate(activity.getLayoutInflater());
                }
                case 20: {
                    Activity activity = (CheckoutPendingActivity)this.target;
                    int n = CheckoutPendingActivity.$stable;
                    return ActivityCheckoutPendingBinding.inflate(activity.getLayoutInflater());
                }
                case 21: {
                    CheckoutViewModel checkoutViewModel = (CheckoutViewModel)this.target;
                    // The builder's field c receives the view model's purchase listener, and its
                    // field a receives params with pending purchases enabled. The client is only
                    // built here, not connected.
                    BillingClient.Builder builder = BillingClient.newBuilder(checkoutViewModel.appContext);
                    builder.c = checkoutViewModel.purchaseListener;
                    PendingPurchasesBuilder paramsBuilder = BuilderFactory2.newBuilder();
                    paramsBuilder.pendingPurchasesSupported = true;
                    builder.a = paramsBuilder.buildParams();
                    return builder.build();
                }
                case 22: {
                    return ((Iterable)this.target).iterator();
                }
                case 23: {
                    // Returns TRUE whether or not a callback was stored.
                    Function0 callback = ((CallbackHolder)this.target).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return Boolean.TRUE;
                }
                case 24: {
                    InteractionHolder holder = (InteractionHolder)this.target;
                    long packedSize = holder.packedSize;
                    View view = holder.view;
                    WindowSize windowSize;
                    // A packed size equal to Zero means no size was stored, so the window size is
                    // computed from the view. Otherwise the stored pixel size is converted to dp
                    // with the density of the view's context.
                    if (PackedIntSize.equals_impl0(packedSize, PackedIntSize.Zero)) {
                        windowSize = WindowSizeCalculator.calculateWindowSize(view);
                    } else {
                        long size = holder.packedSize;
                        ScreenDensity density = DensityFactory.Density(view.getContext());
                        long dpSize = density.toDpSize(IntSizeConversions.toSize_ozmzZPI(size));
                        windowSize = new WindowSize(size, dpSize, null);
                    }
                    return windowSize;
                }
                case 25: {
                    CertificateSource certificateSource = (CertificateSource)this.target;
                    Iterable iterable = (Iterable)certificateSource.getCertificates();
                    // Pre-sizes the list to the collection's size, or to 10 when the source is not
                    // a Collection. Each certificate is cast to X509Certificate, so any other
                    // certificate type raises ClassCastException.
                    int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (Certificate certificate : (Iterable<Certificate>)iterable) {
                        list.add((X509Certificate)certificate);
                    }
                    return list;
                }
                case 26: {
                    return CoroutineLiveData.a((CoroutineLiveData)this.target);
                }
                case 27: {
                    return new CustomSnackBarView(((SnackBarController)this.target).context);
                }
                case 28: {
                    return DataSource.d((DataSource)this.target);
                }
                default: {
                    // Kind 29 and any value not listed above land here. The indicator work is
                    // posted to the view's message queue instead of running during this call.
                    BaseDotsIndicator indicator = (BaseDotsIndicator)this.target;
                    indicator.post(new IndicatorRunnable(indicator, 3));
                    return Unit.INSTANCE;
                }
            }
        }
        catch (Throwable th) {
            // All throwables, checked ones such as the capturing source's recorded exception
            // included, leave invoke unchanged through rethrow.
            throw SwitchFunction.rethrow(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the generic cast is erased, so the
     * original Throwable is thrown as is without being wrapped or declared. The declared return
     * type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
