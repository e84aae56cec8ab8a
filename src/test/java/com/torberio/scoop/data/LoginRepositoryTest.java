package com.torberio.scoop.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.sun.net.httpserver.HttpServer;
import com.torberio.scoop.data.dao.ItemLibraryDao;
import com.torberio.scoop.data.di.ApiSettings;
import com.torberio.scoop.data.di.DataModule;
import com.torberio.scoop.data.di.DatabaseModule;
import com.torberio.scoop.data.di.InterceptorModule;
import com.torberio.scoop.data.di.NetworkModule;
import com.torberio.scoop.data.di.ServiceModule;
import com.torberio.scoop.data.local.dao.AccountDao;
import com.torberio.scoop.data.local.database.AppDatabase;
import com.torberio.scoop.data.remote.requestBody.login.LoginRequestBody;
import com.torberio.scoop.data.remote.responses.auth.login.UserResponse;
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse;
import com.torberio.scoop.data.remote.services.NetworkService;
import com.torberio.scoop.data.repository.auth.login.LoginRepositoryImpl;
import com.torberio.scoop.data.retrofit.interceptor.AuthAuthenticator;
import com.torberio.scoop.data.retrofit.interceptor.NetworkConnectionInterceptor;
import com.torberio.scoop.data.retrofit.interceptor.NetworkRequestInterceptor;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.torberio.scoop.data.utils.state.LoginState;
import com.torberio.scoop.flipper.FlipperReleaseModule;

import java.io.File;
import java.nio.file.Path;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sign-in through LoginRepositoryImpl against the backend stand-in (stubs/server) on loopback. The
 * repository is put together from the module provide methods in the order the generated Hilt
 * component calls them. A plain Application stands in for BaseApp, whose start-up is not tested here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRepositoryTest {

    private static final String EMAIL = "reader@example.com";

    private HttpServer server;
    private UserPreferences userPreferences;
    private LoginRepositoryImpl repository;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // StubServer sits in the default package (stubs/server), which a named package can't import.
        server = (HttpServer) Class.forName("StubServer").getMethod("start", int.class, Path.class, long.class)
                .invoke(null, 0, dataFile().toPath(), 60_000L);
        System.setProperty(ApiSettings.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        Context context = RuntimeEnvironment.getApplication();
        HttpLoggingInterceptor logging = NetworkModule.INSTANCE.providesHttpLoggingInterceptor();
        userPreferences = DataModule.INSTANCE.provideUserPreferences(context);
        NetworkRequestInterceptor requestInterceptor = InterceptorModule.INSTANCE.provideNetworkRequestInterceptor(userPreferences);
        NetworkConnectionInterceptor connectionInterceptor = InterceptorModule.INSTANCE.provideNetworkConnectionInterceptor(context);
        ChuckerInterceptor chucker = NetworkModule.INSTANCE.providesChuckerInterceptor(context);
        AuthAuthenticator authenticator = InterceptorModule.INSTANCE.provideAuthAuthenticator(userPreferences, chucker);
        OkHttpClient client = NetworkModule.INSTANCE.providesPublicOkHttpClient(logging, requestInterceptor,
                connectionInterceptor, authenticator, chucker, FlipperReleaseModule.INSTANCE.provideFlipperOkhttpInterceptor());
        Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(client);
        NetworkService service = ServiceModule.INSTANCE.provideNetworkService(retrofit);
        AppDatabase database = DatabaseModule.INSTANCE.provideAppDatabase(context);
        AccountDao accountDao = DatabaseModule.INSTANCE.provideAccountDao(database);
        ItemLibraryDao itemLibraryDao = DatabaseModule.INSTANCE.provideItemLibraryDao(database);
        repository = new LoginRepositoryImpl(service, userPreferences, accountDao, itemLibraryDao);
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiSettings.PROPERTY);
        server.stop(0);
    }

    @Test
    public void signInWithTheRightPasswordStoresTheSession() throws InterruptedException {
        LoginState<?> state = signIn("secret123");

        assertTrue(String.valueOf(state), state instanceof LoginState.Success);
        @SuppressWarnings("unchecked")
        Response<WrapperResponse<UserResponse>> response =
                (Response<WrapperResponse<UserResponse>>) ((LoginState.Success<?>) state).getData();
        UserResponse user = response.body().getData();
        assertEquals(EMAIL, user.getEmail());
        assertEquals(1, user.getId());

        // As LoginViewModel does on success.
        await((scope, c) -> repository.saveUserLogin(true, user.getAccessToken(), user.getRefreshToken(),
                user.getEmail(), user.getId(), user.getFirstName(), user.getLastName(), c));
        assertTrue(userPreferences.getIsLogin());
        assertEquals(user.getAccessToken(), userPreferences.getAccessToken());
        assertEquals(user.getRefreshToken(), userPreferences.getRefreshToken());
        assertEquals(1, userPreferences.getUserId());
    }

    @Test
    public void signInWithAWrongPasswordGivesTheServersMessage() throws InterruptedException {
        LoginState<?> state = signIn("wrong-password");

        assertEquals(new LoginState.Error("Incorrect email or password", 2, 400), state);
    }

    private LoginState<?> signIn(String password) throws InterruptedException {
        LoginRequestBody body = new LoginRequestBody(EMAIL, password, "robolectric-device");
        Flow<?> flow = await((scope, c) -> repository.userLogin(body, c));
        return (LoginState<?>) await((scope, c) -> FlowKt.first(flow, c));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T await(Function2<CoroutineScope, Continuation, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    /** stubs/server/data.json, looked up from the working directory (the root or app/) upwards. */
    private static File dataFile() {
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File file = new File(dir, "stubs/server/data.json");
            if (file.isFile()) return file;
        }
        throw new IllegalStateException("stubs/server/data.json not found");
    }
}
