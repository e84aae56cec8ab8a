/*
 * Bridges Firebase Remote Config real-time updates into a coroutine producer. Each update
 * activates the config held in remoteConfigHolder and passes a ConfigActivationListener, bound to
 * the producer with 1, to b on the activation result. Listener errors are only logged through
 * Timber; nothing here closes the producer.
 */
package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import kotlinx.coroutines.channels.ProducerScope;

import timber.log.Timber;

public final class RemoteConfigUpdateListener implements ConfigUpdateListener {
  public final FlowOptions remoteConfigHolder;
  public final ProducerScope producer;

  public RemoteConfigUpdateListener(FlowOptions remoteConfigHolder,
                                    ProducerScope producer) {
    this.remoteConfigHolder = remoteConfigHolder;
    this.producer = producer;
  }

  @Override
  public final void onError(FirebaseRemoteConfigException firebaseRemoteConfigException) {
    Timber.Forest.e(firebaseRemoteConfigException);
  }

  @Override
  public final void onUpdate(ConfigUpdate configUpdate) {
    // Activation runs once per update, with no check that the update changed any keys.
    this.remoteConfigHolder.remoteConfig.activate().b(new ConfigActivationListener(
        this.producer, 1));
  }
}
