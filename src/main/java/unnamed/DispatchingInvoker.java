/*
 * Single supplier class whose kind, fixed at construction, picks one of fifteen actions to run on
 * target, which each case casts to its own type. Several cases gather device data such as the
 * Android ID, GLES version, input devices, sensors and installed packages. Others close a dialog,
 * update animation state or run a guarded callback. The getClass() calls on values have no effect
 * except throwing a NullPointerException when the value is null.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.pm.ConfigurationInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.provider.Settings;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DispatchingInvoker extends LambdaBase implements Supplier2 {

	public final int kind;
	public final Object target;

	public DispatchingInvoker(Object obj, int i) {
		super(0);
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final Object invoke() {
		int i = this.kind;
		Object obj = this.target;
		switch (i) {
			case 0:
				AndroidIdSource androidIdSource = (AndroidIdSource) obj;
				ContentResolver contentResolver = androidIdSource.contentResolver;
				contentResolver.getClass();
				// Reads the Android ID from the secure settings table through the source's content
				// resolver.
				String string = Settings.Secure.getString(contentResolver, "android_id");
				string.getClass();
				return string;
			case 1:
				AnimatedVisibilityHelpers._access$AnimatedEnterExitImpl$lambda$2((MutableStateHolder) obj, false);
				return Unit.INSTANCE;
			case 2:
				return AnimatedVisibilityHelpers._access$getExitFinished((AnimatableValue) obj);
			case 3:
				return DeviceInfoExtractor._access$extractInfo((DeviceInfoExtractor) obj);
			case 4:
				return CodecInfoCollector._access$extractCodecInfo((CodecInfoCollector) obj);
			case 5:
				LocaleSource localeSource = (LocaleSource) obj;
				// Only checks that the source's field is non-null; the result is always
				// NOT_SUPPORTED.
				localeSource.source.getClass();
				return LocaleDescriptor.NOT_SUPPORTED;
			case 6:
				DeviceFingerprint deviceFingerprint = (DeviceFingerprint) obj;
				Object result;
				try {
					// The provider's fingerprint data, or any Throwable it throws, is wrapped in a
					// ResultBox, so provider exceptions do not propagate and the caller has to
					// check for failure.
					ResultBoxCompanion companion = ResultBox.Companion;
					result = ResultBox.constructor_impl((FingerprintData) deviceFingerprint.provider.invoke());
				} catch (Throwable e) {
					ResultBoxCompanion companion = ResultBox.Companion;
					result = ResultBox.constructor_impl(ResultUtils.createFailure(e));
				}
				return ResultBox.box_impl(result);
			case 7:
				GlesVersionSource glesVersionSource = (GlesVersionSource) obj;
				ActivityManager activityManager = glesVersionSource.activityManager;
				activityManager.getClass();
				ConfigurationInfo deviceConfigurationInfo = activityManager.getDeviceConfigurationInfo();
				deviceConfigurationInfo.getClass();
				String glEsVersion = deviceConfigurationInfo.getGlEsVersion();
				glEsVersion.getClass();
				return glEsVersion;
			case 8:
				return GsfIdProvider._access$getGsfId((GsfIdProvider) obj);
			case 9:
				((ImageViewerDialog) obj).dialog.dismiss();
				return Unit.INSTANCE;
			case 10:
				InputDeviceSource inputDeviceSource = (InputDeviceSource) obj;
				InputManager inputManager = inputDeviceSource.inputManager;
				inputManager.getClass();
				int[] inputDeviceIds = inputManager.getInputDeviceIds();
				inputDeviceIds.getClass();
				// Builds one InputDeviceInfo per device ID, pairing the non-null device name with
				// the vendor ID as a decimal string; for example, vendor 1133 becomes "1133".
				ArrayList arrayList = new ArrayList(inputDeviceIds.length);
				for (int deviceId : inputDeviceIds) {
					InputDevice inputDevice = inputDeviceSource.inputManager.getInputDevice(deviceId);
					inputDevice.getClass();
					String vendorId = String.valueOf(inputDevice.getVendorId());
					String deviceName = inputDevice.getName();
					arrayList.add(new InputDeviceInfo(Objects.requireNonNull(deviceName), vendorId));
				}
				return arrayList;
			case 11:
				PackageInfoProvider packageInfoProvider = (PackageInfoProvider) ((PackageInfoSource) obj);
				packageInfoProvider.getClass();
				// Each package list loader gets 3000 ms, and a result marked as failure is
				// replaced by an empty list, so both lists passed to InstalledAppsRawData are
				// lists.
				Object safeWithTimeout = TimeoutUtils.safeWithTimeout(3000L, new PackageListLoader(packageInfoProvider, 0));
				List emptyList = CollectionsKt2.emptyList();
				if (ResultBox.isFailure_impl(safeWithTimeout)) {
					safeWithTimeout = emptyList;
				}
				List list = (List) safeWithTimeout;
				Object safeWithTimeout2 = TimeoutUtils.safeWithTimeout(3000L, new PackageListLoader(packageInfoProvider, 1));
				List emptyList2 = CollectionsKt2.emptyList();
				if (ResultBox.isFailure_impl(safeWithTimeout2)) {
					safeWithTimeout2 = emptyList2;
				}
				return new InstalledAppsRawData(list, (List) safeWithTimeout2);
			case 12:
				return MediaDrmIdentifier._access$mediaDrmId((MediaDrmIdentifier) obj);
			case 13:
				SensorSource sensorSource = (SensorSource) obj;
				SensorManager sensorManager = sensorSource.sensorManager;
				sensorManager.getClass();
				// -1 is Sensor.TYPE_ALL, so sensors of every type are listed as name and vendor
				// pairs.
				List<Sensor> sensorList = sensorManager.getSensorList(-1);
				sensorList.getClass();
				ArrayList arrayList2 = new ArrayList(CollectionSizes.collectionSizeOrDefault(sensorList, 10));
				for (Sensor sensor : sensorList) {
					sensor.getClass();
					String name = sensor.getName();
					name.getClass();
					String vendor = sensor.getVendor();
					vendor.getClass();
					arrayList2.add(new SensorInfo(name, vendor));
				}
				return arrayList2;
			default:
				// Any kind outside 0 to 13 lands here. When the state is blocked nothing happens;
				// otherwise active is cleared before the callback runs, so the state already reads
				// inactive during the callback.
				GuardedCallback guardedCallback = (GuardedCallback) obj;
				CallbackState callbackState = guardedCallback.state;
				if (callbackState.blocked) {
					return Unit.INSTANCE;
				}
				callbackState.active = false;
				guardedCallback.callback.invoke();
				return Unit.INSTANCE;
		}
	}
}
