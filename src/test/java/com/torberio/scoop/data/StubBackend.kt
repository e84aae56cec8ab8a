package com.torberio.scoop.data

import android.content.BroadcastReceiver
import android.content.Context
import com.sun.net.httpserver.HttpServer
import com.torberio.scoop.data.di.ApiSettings
import com.torberio.scoop.data.local.entity.account.AccountEntity
import com.torberio.scoop.data.di.CorePlatformModule
import com.torberio.scoop.data.di.DataModule
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.data.di.InterceptorModule
import com.torberio.scoop.data.di.NetworkModule
import com.torberio.scoop.data.di.ServiceModule
import com.torberio.scoop.data.remote.requestBody.login.LoginRequestBody
import com.torberio.scoop.data.repository.auth.login.LoginRepositoryImpl
import com.torberio.scoop.data.utils.state.LoginState
import com.torberio.scoop.flipper.FlipperReleaseModule
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.edit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/**
 * The backend stand-in (stubs/server) on a free loopback port, with the data layer put together from
 * the module provide methods in the order the generated Hilt component calls them. The base-URL setting
 * points at it before [startApp] runs, so a program started there (ProgramStart) reaches it too.
 */
class StubBackend(startApp: () -> Context = { RuntimeEnvironment.getApplication() }) : AutoCloseable {

    // StubServer sits in the default package (stubs/server), which a named package can't import. Tests
    // stop it or answer one path otherwise through it.
    val server = Class.forName("StubServer")
        .getMethod("start", Int::class.javaPrimitiveType, Path::class.java, Long::class.javaPrimitiveType)
        .invoke(null, 0, dataFile().toPath(), 60_000L) as HttpServer

    init {
        System.setProperty(ApiSettings.PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    val context: Context = startApp()
    val userPreferences = DataModule.provideUserPreferences(context)
    val retrofit = run {
        val logging = NetworkModule.providesHttpLoggingInterceptor()
        val request = InterceptorModule.provideNetworkRequestInterceptor(userPreferences)
        val connection = InterceptorModule.provideNetworkConnectionInterceptor(context)
        val chucker = NetworkModule.providesChuckerInterceptor(context)
        val authenticator = InterceptorModule.provideAuthAuthenticator(userPreferences, chucker)
        val client = NetworkModule.providesPublicOkHttpClient(logging, request, connection, authenticator, chucker,
            FlipperReleaseModule.provideFlipperOkhttpInterceptor())
        NetworkModule.provideRetrofit(client)
    }
    val service = ServiceModule.provideNetworkService(retrofit)
    val gson = CorePlatformModule.provideDefaultGson()
    val database = DatabaseModule.provideAppDatabase(context)
    val loginRepository = LoginRepositoryImpl(service, userPreferences,
        DatabaseModule.provideAccountDao(database), DatabaseModule.provideItemLibraryDao(database))

    /** Signs in and, as LoginViewModel does on success, stores the session that later requests carry. */
    suspend fun signIn(email: String, password: String): LoginState<*> {
        val state = loginRepository.userLogin(LoginRequestBody(email, password, "robolectric-device")).first()
        if (state is LoginState.Success) state.data!!.body()!!.data!!.let {
            loginRepository.saveUserLogin(true, it.accessToken, it.refreshToken, it.email, it.id, it.firstName, it.lastName)
            loginRepository.saveUserAccount(AccountEntity(it.id))
        }
        return state
    }

    /** Ends on an empty preferences store: its DataStore lives for the JVM, and the next test starts as a fresh install. */
    override fun close() {
        runBlocking { userPreferences.dataStore.edit { it.clear() } }
        System.clearProperty(ApiSettings.PROPERTY)
        server.stop(0)
        // the ended test's older screens never unregister: a late answer to one of its calls (a 401's session-expired
        // broadcast) must not reach them while the next test sets up
        val broadcasts = LocalBroadcastManager.getInstance(context)
        ReflectionHelpers.getField<HashMap<String, ArrayList<Any>>>(broadcasts, "mActions")["notificationLogoutFinished"]
            ?.map { ReflectionHelpers.getField<BroadcastReceiver>(it, "receiver") }
            ?.forEach(broadcasts::unregisterReceiver)
    }

    /** stubs/server/data.json, looked up from the working directory (the root or app/) upwards. */
    private fun dataFile(): File =
        generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/server/data.json") }
            .firstOrNull { it.isFile } ?: error("stubs/server/data.json not found")
}
