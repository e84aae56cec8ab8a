/*
 * Holds one payload and an integer selector, and on each call picks a branch by the selector,
 * casts the payload to the type that branch expects and runs one small action on it. The branches
 * are unrelated: some inflate view bindings for an activity, some read, reload or release state,
 * one collects classpath roots from directories and jar manifests, one checks a window extensions
 * method by reflection, and one saves provider state into a Bundle. A payload of the wrong type
 * for its selector fails with a ClassCastException. Branches that only act return Unit.
 */
package unnamed

import android.os.Bundle
import android.os.Trace
import androidx.compose.ui.window.PopupLayout
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataPresenter
import androidx.room.RoomDatabase
import com.torberio.scoop.databinding.ActivityNewsLetterBinding
import com.torberio.scoop.databinding.ActivityNewsLetterSuccessBinding
import com.torberio.scoop.databinding.ActivityNotificationBinding
import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity
import com.torberio.scoop.presentation.notification.NotificationActivity
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterActivity
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterSuccessActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity
import com.torberio.scoop.presentation.reader.fragment.footnote.ReaderFootnoteFragment
import com.torberio.scoop.presentation.streaks.ReadingStreaksBottomSheetDialog
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.sessions.ProcessDataManagerImpl
import com.google.firebase.sessions.UuidGenerator
import java.io.File
import java.lang.reflect.Modifier
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable

/**
 * The arity field is used only as a branch selector; values 0 to 28 have their own branch and
 * every other value, negative ones included, falls to the last one.
 */
class SwitchedBlockFunction(val payload: Any?, val arity: Int) : () -> Any? {

    /**
     * Each call reruns the chosen branch, so branches such as binding inflation build a new object
     * every time.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any? {
        return when (this.arity) {
            0 -> NavHostFragment.k(this.payload as NavHostFragment)
            1 -> (this.payload as StateHolder<Any>).state
            2 -> (this.payload as ViewHost).buildContent()
            // Reading the lazy value creates the cache on first access; later calls get the same
            // instance.
            3 -> ((this.payload as ImageLoader2) as ImageLoaderImpl).config.cacheLazy.value as ImageCache
            4 -> {
                val activity = this.payload as NewsLetterActivity
                val companion = NewsLetterActivity.Companion
                ActivityNewsLetterBinding.inflate(activity.getLayoutInflater())
            }
            5 -> {
                val activity = this.payload as NewsLetterSuccessActivity
                ActivityNewsLetterSuccessBinding.inflate(activity.getLayoutInflater())
            }
            6 -> {
                val activity = this.payload as NotificationActivity
                ActivityNotificationBinding.inflate(activity.getLayoutInflater())
            }
            7 -> {
                val client = this.payload as WebClient
                client.asNetworkClient()
            }
            8 -> (this.payload as CallbackHost).Callback()
            9 -> PagingDataPresenter.a(this.payload as PagingDataPresenter<*>)
            10 -> {
                val call = this.payload as BoundCall
                call.action.execute(call.argument)
            }
            11 -> {
                val serializer = this.payload as PolymorphicSerializer<*>
                // The descriptor is named as shown with an open polymorphic kind, and withContext
                // ties it to the serializer's base class.
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenPolymorphicKind,
                    builderAction = DispatchLambda(serializer, 6)
                ).withContext(serializer.baseClass)
            }
            12 -> PopupLayout.l(this.payload as PopupLayout)
            13 -> {
                val generator = this.payload as UuidGenerator
                ProcessDataManagerImpl.c(generator)
            }
            14 -> {
                val controller = this.payload as CollectionItemController
                // Triggers a reload with true and returns Unit rather than any result of the
                // reload.
                controller.configViewModel.reload(true)
                Unit
            }
            15 -> ReaderFootnoteFragment.activityCoreViewModel(this.payload as ReaderFootnoteFragment)
            16 -> ReadingStreaksBottomSheetDialog.loadReadingStreaks(this.payload as ReadingStreaksBottomSheetDialog)
            17 -> {
                val dispatcher = this.payload as PositionedDispatcher
                // The pending callback is cleared before dispatching, so anything that checks it
                // during the dispatch sees none pending.
                dispatcher.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                // The finally block closes the trace section even when dispatch throws, keeping
                // begin and end calls paired.
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            18 -> (this.payload as ConfigUpdateListenerRegistration).remove()
            19 -> {
                val activity = this.payload as RequestContentActivity
                val adapter = activity.adapter
                // With no adapter yet, nothing is retried and the branch still returns Unit.
                if (adapter != null) {
                    adapter.retry()
                }
                Unit
            }
            20 -> {
                val activity = this.payload as ResetPasswordActivity
                val navigator = ResetPasswordActivity.Companion
                // A missing "token" extra gives an empty string, never null.
                activity.getIntent().getStringExtra("token") ?: ""
            }
            21 -> {
                val classpathFileSystem = this.payload as ClasspathFileSystem
                val classLoader = classpathFileSystem.classLoader
                val fileSystem = classpathFileSystem.fileSystem
                // Plain directories on the classpath
                val resources = classLoader.getResources("")
                val directoryRoots = ArrayList<Pair<FileSystem, FilePath>>()
                for (url in Collections.list(resources)) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        fileSystem to FilePath.get(File(url.toURI()))
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                // Jar files, found through their manifests
                val manifests = classLoader.getResources("META-INF/MANIFEST.MF")
                val jarRoots = ArrayList<Pair<FileSystem, FilePath>>()
                for (url in Collections.list(manifests)) {
                    val location = url.toString()
                    var root: Pair<FileSystem, FilePath>? = null
                    // For a URL like jar:file:/a/b.jar!/META-INF/MANIFEST.MF, substring(4, index
                    // of the last "!") drops the jar: prefix and gives file:/a/b.jar, the jar file
                    // to open.
                    if (location.startsWith("jar:file:")) {
                        val separator = location.lastIndexOf("!")
                        if (separator != -1) {
                            // The jar is opened as a zip file system over the same base file
                            // system and paired with the shared root path.
                            root = openZip(
                                FilePath.get(File(URI.create(location.substring(4, separator)))),
                                fileSystem,
                                SelectorLambda(13)
                            ) to ClasspathFileSystem.rootPath
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Directory roots come first in the result, followed by jar roots, each in the
                // order the loader returned them.
                directoryRoots + jarRoots
            }
            22 -> {
                val holder = this.payload as CompositionJobHolder
                // The flag is set before release is called, so it is already true while release
                // runs.
                holder.pendingRelease = true
                holder.owner.release()
                Unit
            }
            23 -> RoomDatabase.d(this.payload as Runnable)
            24 -> RoomDatabase.b(this.payload as Callable<*>)
            25 -> {
                val loader = this.payload as WindowExtensionsLoader
                // A missing class or method throws here rather than returning false.
                val loadClass = loader.classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val method = loadClass.getDeclaredMethod("getWindowExtensions")
                val windowExtensionsClass = loader.classLoader.loadClass("androidx.window.extensions.WindowExtensions")
                // True only when getWindowExtensions returns the WindowExtensions type and is
                // public.
                ReflectionChecks.returnsType(windowExtensionsClass, method) && Modifier.isPublic(method.getModifiers())
            }
            26 -> {
                val delegate = this.payload as SavedValueDelegate
                val store = delegate.store
                val value = delegate.value
                // A null value throws IllegalArgumentException instead of restoring anything.
                if (value != null) {
                    store.restore(delegate, value)
                } else {
                    throw IllegalArgumentException("Value should be initialized")
                }
            }
            27 -> {
                val entry = this.payload as StateRegistryEntry
                val provider = entry.provider
                var result: Bundle? = null
                if (provider != null) {
                    // The map is empty here, so the bundle always starts with no entries and holds
                    // only what the provider writes.
                    val map = emptyMap<String, Any?>()
                    val pairs: Array<Pair<String, Any?>>
                    if (map.isEmpty()) {
                        pairs = arrayOf()
                    } else {
                        val list = ArrayList<Pair<String, Any?>>(map.size)
                        for ((key, value) in map) {
                            list.add(key to value)
                        }
                        pairs = list.toTypedArray()
                    }
                    val bundle = bundleOf(*pairs)
                    StateWriter(bundle)
                    provider.saveState(bundle)
                    // Only a non-empty saved state is handed back
                    if (!StateReader(bundle).isEmpty()) {
                        result = bundle
                    }
                }
                result
            }
            28 -> SavedStateHandlesProvider.a(this.payload as ViewModelStoreOwner)
            else -> {
                val owner = this.payload as SavedStateOwner
                // Registers an observer built from the same owner on its lifecycle and returns
                // Unit.
                owner.lifecycle.addObserver(StateRestoreObserver(owner))
                Unit
            }
        }
    }
}
