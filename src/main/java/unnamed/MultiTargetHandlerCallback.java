/*
 * A single Handler.Callback that serves several unrelated targets; the kind fixed at construction
 * picks the branch and the type that target is cast to. Kind 0 passes one message code to a
 * MessageTarget. Kinds 1 to 3 form a barcode path: the decode branch crops and decodes preview
 * frames and posts success, failure and result-point messages with the codes the BarcodeView
 * branch handles, while the CameraPreview branch computes framing rectangles and reports camera
 * events. Kind 4 finishes queued requests, kind 5 completes IPC requests from messenger replies,
 * and every other kind handles service-connection timeouts and unbinding.
 */
package unnamed;

import android.content.ComponentName;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzt;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;

import java.util.ArrayList;
import java.util.List;

public final class MultiTargetHandlerCallback implements Handler.Callback {
    /**
     * Chooses the branch in handleMessage; target must be of the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public MultiTargetHandlerCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = this.kind;
        // Used only by the request-queue branch, which starts by assuming the message refers to a
        // live request.
        boolean z = true;
        // Holds the decode result in the frame branch; it stays null when no crop rectangle is set
        // or decoding throws.
        CropDecodeObserver cropDecodeObserver = null;
        switch (i) {
            case 0:
                MessageTarget messageTarget = (MessageTarget) this.target;
                // Only what == 1 is consumed; other codes return false, so the Handler processes
                // them itself.
                if (message.what == 1) {
                    messageTarget.onMessage();
                    return true;
                }
                return false;
            case 1:
                BarcodeView barcodeView = (BarcodeView) this.target;
                int i2 = message.what;
                if (i2 == ResourceIds.zxing_decode_succeeded) {
                    BarcodeResult barcodeResult = (BarcodeResult) message.obj;
                    // A result is dispatched only when a callback is set and the repeat mode is
                    // not NONE; a null result is dropped but still counts as handled.
                    if (!(barcodeResult == null || barcodeView.C == null || barcodeView.B == RepeatMode.NONE)) {
                        barcodeView.C.dispatch(barcodeResult);
                        // In SINGLE mode the first result ends scanning: the mode becomes NONE,
                        // the callback is dropped, and l() is called on the view.
                        if (barcodeView.B == RepeatMode.SINGLE) {
                            barcodeView.B = RepeatMode.NONE;
                            barcodeView.C = null;
                            barcodeView.l();
                        }
                    }
                    return true;
                } else if (i2 != ResourceIds.zxing_decode_failed) {
                    if (i2 != ResourceIds.zxing_possible_result_points) {
                        return false;
                    }
                    // Result points are passed on under the same callback and mode conditions as
                    // decoded results.
                    List<ResultPoint> list = (List) message.obj;
                    ResultCallback resultCallback = barcodeView.C;
                    if (!(resultCallback == null || barcodeView.B == RepeatMode.NONE)) {
                        resultCallback.onItemsLoaded(list);
                    }
                    return true;
                } else {
                    return true;
                }
            case 2:
                CameraPreview cameraPreview = (CameraPreview) this.target;
                StateListener stateListener = cameraPreview.z;
                int i3 = message.what;
                // When a preview size arrives, three rectangles are rebuilt: o from the framing
                // calculator, q as the framing area inside the container, and r as that area in
                // preview-frame pixels.
                if (i3 == ResourceIds.zxing_prewiew_size_ready) {
                    PreviewSize previewSize = (PreviewSize) message.obj;
                    int i4 = CameraPreview.A;
                    cameraPreview.n = previewSize;
                    // If the container size m is not known yet, the preview size is only stored
                    // and the message still counts as handled.
                    if (cameraPreview.m != null) {
                        if (previewSize != null) {
                            FramingConfig framingConfig = cameraPreview.k;
                            if (framingConfig != null) {
                                int i5 = previewSize.width;
                                int i6 = previewSize.height;
                                PreviewSize previewSize2 = cameraPreview.m;
                                int i7 = previewSize2.width;
                                int i8 = previewSize2.height;
                                Rect calculate = framingConfig.calculator.calculate(previewSize, framingConfig.ratio);
                                // A calculated rectangle with zero width or height skips framing,
                                // but layout is still requested.
                                if (calculate.width() > 0 && calculate.height() > 0) {
                                    cameraPreview.o = calculate;
                                    Rect rect = new Rect(0, 0, i7, i8);
                                    Rect rect2 = cameraPreview.o;
                                    Rect rect3 = new Rect(rect);
                                    // Framing starts as the part of surface o that lies inside the
                                    // container bounds.
                                    rect3.intersect(rect2);
                                    if (cameraPreview.s != null) {
                                        // With a fixed framing size s, the area shrinks evenly to
                                        // that size and never grows; e.g. a 1000-wide area with s
                                        // width 600 is inset 200 per side.
                                        rect3.inset(Math.max(0, (rect3.width() - cameraPreview.s.width) / 2), Math.max(0, (rect3.height() - cameraPreview.s.height) / 2));
                                    } else {
                                        // Otherwise a margin fraction t of the shorter side comes
                                        // off every side; e.g. 800x1200 with t 0.1 insets 80,
                                        // giving 640x1040, and the height is then trimmed by
                                        // (1040-640)/2 = 200 per side to a 640 square.
                                        int min = (int) Math.min(((float) rect3.width()) * cameraPreview.t, ((float) rect3.height()) * cameraPreview.t);
                                        rect3.inset(min, min);
                                        if (rect3.height() > rect3.width()) {
                                            rect3.inset(0, (rect3.height() - rect3.width()) / 2);
                                        }
                                    }
                                    cameraPreview.q = rect3;
                                    Rect rect4 = cameraPreview.q;
                                    Rect rect5 = new Rect(rect4);
                                    Rect rect6 = cameraPreview.o;
                                    // q is moved into o's coordinates, then each edge is scaled by
                                    // preview size over o's size; e.g. left 100 in a 1000-wide o
                                    // with a 500-wide preview maps to 50.
                                    rect5.offset(-rect6.left, -rect6.top);
                                    cameraPreview.r = new Rect((rect5.left * i5) / cameraPreview.o.width(), (rect5.top * i6) / cameraPreview.o.height(), (rect5.right * i5) / cameraPreview.o.width(), (rect5.bottom * i6) / cameraPreview.o.height());
                                    // Integer scaling can shrink a small framing to zero size;
                                    // then both framing rectangles are dropped and no
                                    // framing-ready event is sent.
                                    if (cameraPreview.r.width() <= 0 || cameraPreview.r.height() <= 0) {
                                        cameraPreview.r = null;
                                        cameraPreview.q = null;
                                        Log.w("CameraPreview", "Preview frame is too small");
                                    } else {
                                        stateListener.onFramingReady();
                                    }
                                }
                                cameraPreview.requestLayout();
                                cameraPreview.h();
                                return true;
                            }
                        }
                        // Reached when the preview size is null or no framing config is set; all
                        // three rectangles are cleared before Errors.throwIllegalState is called.
                        cameraPreview.r = null;
                        cameraPreview.q = null;
                        cameraPreview.o = null;
                        Errors.throwIllegalState("containerSize or previewSize is not set yet");
                        return false;
                    }
                    return true;
                } else if (i3 == ResourceIds.zxing_camera_error) {
                    Exception exc = (Exception) message.obj;
                    // A camera error is acted on only while field a is set: c() runs on the
                    // preview before the listener receives the exception.
                    if (cameraPreview.a != null) {
                        cameraPreview.c();
                        stateListener.onCameraError(exc);
                        return false;
                    }
                } else if (i3 == ResourceIds.zxing_camera_closed) {
                    // Like every path in this branch except the preview-size path, camera-closed
                    // handling returns false.
                    stateListener.onCameraClosed();
                }
                return false;
            case 3:
                DecodeHandler decodeHandler = (DecodeHandler) this.target;
                MultiFormatDecoder multiFormatDecoder = decodeHandler.decoder;
                CameraInstance cameraInstance = decodeHandler.cameraInstance;
                CameraStateHolder cameraStateHolder = decodeHandler.cameraState;
                int i9 = message.what;
                // The crop rectangle is stored on the frame, and that frame is later passed to
                // BarcodeResult and transformResultPoints.
                if (i9 == ResourceIds.zxing_decode) {
                    PreviewFrame previewFrame = (PreviewFrame) message.obj;
                    Handler handler = decodeHandler.resultHandler;
                    long currentTimeMillis = System.currentTimeMillis();
                    Rect rect7 = decodeHandler.cropRect;
                    previewFrame.cropRect = rect7;
                    CroppedLuminanceSource croppedLuminanceSource = null;
                    if (rect7 != null) {
                        YuvFrame yuvFrame = previewFrame.image;
                        int i10 = previewFrame.rotation;
                        byte[] bArr = yuvFrame.data;
                        int i11 = yuvFrame.height;
                        int i12 = yuvFrame.width;
                        // The frame is first rotated upright; at 90 and 270 degrees width and
                        // height swap, and any other angle leaves the frame as it is.
                        if (i10 == 90) {
                            yuvFrame = new YuvFrame(YuvFrame.rotateCW(bArr, i12, i11), i11, i12);
                        } else if (i10 == 180) {
                            yuvFrame = new YuvFrame(YuvFrame.rotate180(bArr, i12, i11), i12, i11);
                        } else if (i10 == 270) {
                            yuvFrame = new YuvFrame(YuvFrame.rotateCCW(bArr, i12, i11), i11, i12);
                        }
                        byte[] bArr2 = yuvFrame.data;
                        int width = rect7.width();
                        int height = rect7.height();
                        int i13 = rect7.top;
                        // The crop is copied row by row: the source offset starts at
                        // top*rowWidth+left and moves one full row per line; e.g. left 10, top 20
                        // in a 640-wide frame starts at 12810.
                        byte[] bArr3 = new byte[(width * height)];
                        int i14 = yuvFrame.width;
                        int i15 = rect7.left + (i13 * i14);
                        for (int i16 = 0; i16 < height; i16++) {
                            System.arraycopy(bArr2, i15, bArr3, i16 * width, width);
                            i15 += i14;
                        }
                        YuvFrame yuvFrame2 = new YuvFrame(bArr3, width, height);
                        croppedLuminanceSource = new CroppedLuminanceSource(yuvFrame2.data, yuvFrame2.width, yuvFrame2.height, 0, 0, yuvFrame2.width, yuvFrame2.height, false);
                    }
                    if (croppedLuminanceSource != null) {
                        MultiFormatDecoder frameDecoder = decodeHandler.decoder;
                        BinaryBitmap binaryBitmap = frameDecoder.toBinaryBitmap(croppedLuminanceSource);
                        Reader reader = frameDecoder.reader;
                        // Result points from the previous frame are cleared before this decode
                        // adds new ones.
                        frameDecoder.possibleResultPoints.clear();
                        try {
                            // A MultiFormatReader with no hints yet gets setHints(null) and then
                            // decodes with its stored hints; any other reader uses plain decode.
                            if (reader instanceof MultiFormatReader) {
                                MultiFormatReader multiFormatReader = (MultiFormatReader) reader;
                                if (multiFormatReader.hints == null) {
                                    multiFormatReader.setHints(null);
                                }
                                cropDecodeObserver = multiFormatReader.decodeWithHints(binaryBitmap);
                            } else {
                                cropDecodeObserver = reader.decode(binaryBitmap);
                            }
                        } catch (Exception unused) {
                            // decoding failed; the result stays null
                        } catch (Throwable th) {
                            // The reader is reset after success and after a caught Exception, and
                            // before any other Throwable is rethrown.
                            reader.reset();
                            throw th;
                        }
                        reader.reset();
                    }
                    if (cropDecodeObserver != null) {
                        // The elapsed time covers both cropping and decoding.
                        Log.d("im2", "Found barcode in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                        if (handler != null) {
                            Message obtain = Message.obtain(handler, ResourceIds.zxing_decode_succeeded, new BarcodeResult(cropDecodeObserver, previewFrame));
                            obtain.setData(new Bundle());
                            obtain.sendToTarget();
                        }
                    } else if (handler != null) {
                        Message.obtain(handler, ResourceIds.zxing_decode_failed).sendToTarget();
                    }
                    if (handler != null) {
                        // Result points are sent after every frame whether or not a barcode was
                        // found, copied into a new list and transformed with the frame.
                        List<ResultPoint> transformResultPoints = BarcodeResult.transformResultPoints(new ArrayList(decodeHandler.decoder.possibleResultPoints), previewFrame);
                        Message.obtain(handler, ResourceIds.zxing_possible_result_points, transformResultPoints).sendToTarget();
                    }
                    // A processed frame and a preview failure both end by posting the same
                    // PreviewRunnable to the camera instance's handler.
                    cameraInstance.handler.post(new PreviewRunnable(cameraInstance, cameraStateHolder, 0));
                } else if (i9 == ResourceIds.zxing_preview_failed) {
                    cameraInstance.handler.post(new PreviewRunnable(cameraInstance, cameraStateHolder, 0));
                }
                return true;
            case 4:
                // Only what 0 is handled; the message carries the request it refers to.
                if (message.what != 0) {
                    return false;
                }
                RequestQueue requestQueue = (RequestQueue) this.target;
                PendingRequest pendingRequest = (PendingRequest) message.obj;
                // Under the queue lock, the request is finished with code 2 only if it is still
                // the current or pending one; a request that was already replaced is ignored.
                synchronized (requestQueue.lock) {
                    if (((PendingRequest) requestQueue.current) != pendingRequest) {
                        if (((PendingRequest) requestQueue.pending) != pendingRequest) {
                            z = false;
                        }
                    }
                    if (z) {
                        requestQueue.finishRequest(pendingRequest, 2);
                    }
                }
                return true;
            case 5:
                // arg1 carries the request id used to look up the waiting request.
                int i17 = message.arg1;
                if (Log.isLoggable("MessengerIpcClient", 3)) {
                    StringBuilder sb = new StringBuilder(String.valueOf(i17).length() + 30);
                    sb.append("Received response to request: ");
                    sb.append(i17);
                    Log.d("MessengerIpcClient", sb.toString());
                }
                MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.target;
                IpcRequest ipcRequest;
                // Lookup, removal and drainQueue all run under the client's monitor; an unknown id
                // is only logged and still counts as handled.
                synchronized (messengerIpcClient) {
                    ipcRequest = (IpcRequest) messengerIpcClient.requests.get(i17);
                    if (ipcRequest == null) {
                        StringBuilder sb2 = new StringBuilder(String.valueOf(i17).length() + 39);
                        sb2.append("Received response for unknown request: ");
                        sb2.append(i17);
                        Log.w("MessengerIpcClient", sb2.toString());
                        return true;
                    }
                    messengerIpcClient.requests.remove(i17);
                    messengerIpcClient.drainQueue();
                }
                Bundle data = message.getData();
                // The unsupported flag fails the request whatever its kind.
                if (data.getBoolean("unsupported", false)) {
                    ipcRequest.fail(new zzt(4, "Not supported by GmsCore", (Throwable) null));
                } else {
                    // Kind 0 requests expect only an ack flag; any other kind completes with the
                    // nested data bundle, or with Bundle.EMPTY if there is none.
                    switch (ipcRequest.kind) {
                        case 0:
                            if (data.getBoolean("ack", false)) {
                                ipcRequest.complete((Object) null);
                                break;
                            } else {
                                ipcRequest.fail(new zzt(4, "Invalid response to one way request", (Throwable) null));
                                break;
                            }
                        default:
                            Bundle bundle2 = data.getBundle("data");
                            if (bundle2 == null) {
                                bundle2 = Bundle.EMPTY;
                            }
                            ipcRequest.complete(bundle2);
                            break;
                    }
                }
                return true;
            default:
                // Code 1 is a connection timeout and code 0 releases an idle connection; other
                // codes return false.
                int i18 = message.what;
                if (i18 != 0) {
                    if (i18 != 1) {
                        return false;
                    }
                    GmsClientSupervisor gmsClientSupervisor = (GmsClientSupervisor) this.target;
                    synchronized (gmsClientSupervisor.connections) {
                        ConnectionKey connectionKey = (ConnectionKey) message.obj;
                        ConnectionRecord connectionRecord = (ConnectionRecord) gmsClientSupervisor.connections.get(connectionKey);
                        // A record in state 3 is logged as still waiting for its ServiceConnection
                        // callback and is forced to disconnected.
                        if (connectionRecord != null && connectionRecord.state == 3) {
                            String obj = String.valueOf(connectionKey);
                            StringBuilder sb3 = new StringBuilder(obj.length() + 47);
                            sb3.append("Timeout waiting for ServiceConnection callback ");
                            sb3.append(obj);
                            Log.e("GmsClientSupervisor", sb3.toString(), new Exception());
                            ComponentName componentName = connectionRecord.componentName;
                            // The component name falls back from the record to the key, and then
                            // to a placeholder built from the key's package name.
                            if (componentName == null) {
                                componentName = connectionKey.componentName;
                            }
                            if (componentName == null) {
                                String packageName = connectionKey.packageName;
                                GmsPreconditions.checkNotNull(packageName);
                                componentName = new ComponentName(packageName, "unknown");
                            }
                            connectionRecord.onServiceDisconnected(componentName);
                        }
                    }
                    return true;
                }
                GmsClientSupervisor gmsClientSupervisor2 = (GmsClientSupervisor) this.target;
                synchronized (gmsClientSupervisor2.connections) {
                    ConnectionKey connectionKey2 = (ConnectionKey) message.obj;
                    ConnectionRecord connectionRecord2 = (ConnectionRecord) gmsClientSupervisor2.connections.get(connectionKey2);
                    // A connection is dropped only when no services still use it; if it is bound,
                    // its timeout message for the key is removed, it is unbound and set to state
                    // 2, and then it is removed from the map.
                    if (connectionRecord2 != null && connectionRecord2.services.isEmpty()) {
                        if (connectionRecord2.bound) {
                            ConnectionKey connectionKey3 = connectionRecord2.key;
                            GmsClientSupervisor gmsClientSupervisor3 = connectionRecord2.supervisor;
                            gmsClientSupervisor3.handler.removeMessages(1, connectionKey3);
                            gmsClientSupervisor3.connector.unbind(gmsClientSupervisor3.context, connectionRecord2);
                            connectionRecord2.bound = false;
                            connectionRecord2.state = 2;
                        }
                        gmsClientSupervisor2.connections.remove(connectionKey2);
                    }
                }
                return true;
        }
    }
}
