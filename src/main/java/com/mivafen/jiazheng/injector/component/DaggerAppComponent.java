/*
 * Implements AppComponent by wiring module factories into a chain of providers: the application
 * context from AppModule, and from MyHttpModule a Retrofit builder, an OkHttp builder, an
 * OkHttpClient built from the OkHttp builder, a Retrofit built from the Retrofit builder and
 * client, and the api built from that Retrofit. Each provider is wrapped in DoubleCheck, so each
 * object is made on first request and then reused for the component's life. Instances come only
 * through builder(), whose build() checks the modules before the constructor runs initialize.
 */
package com.mivafen.jiazheng.injector.component;

import android.content.Context;

import com.mivafen.jiazheng.injector.Moudule.AppModule;
import com.mivafen.jiazheng.injector.Moudule.AppModule_ProvideApplicationContextFactory;
import com.mivafen.jiazheng.injector.Moudule.http.BaseHttpModule_ProvideOkHttpBuilderFactory;
import com.mivafen.jiazheng.injector.Moudule.http.BaseHttpModule_ProvideRetrofitBuilderFactory;
import com.mivafen.jiazheng.injector.Moudule.http.MyHttpModule;
import com.mivafen.jiazheng.injector.Moudule.http.MyHttpModule_ProvideApiFactory;
import com.mivafen.jiazheng.injector.Moudule.http.MyHttpModule_ProvideApiRetrofitFactory;
import com.mivafen.jiazheng.injector.Moudule.http.MyHttpModule_ProvideClientFactory;
import com.mivafen.jiazheng.networkUtils.api;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideApiRetrofitProvider;

  private Provider<api> provideApiProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory: the first get() calls the module method, and later calls
    // return that same instance.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(BaseHttpModule_ProvideRetrofitBuilderFactory.create(builder.myHttpModule));

    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(BaseHttpModule_ProvideOkHttpBuilderFactory.create(builder.myHttpModule));

    // Must be assigned after provideOkHttpBuilderProvider, because the factory receives that
    // field's current value; in the other order it would receive null.
    this.provideClientProvider =
        DoubleCheck.provider(
            MyHttpModule_ProvideClientFactory.create(
                builder.myHttpModule, provideOkHttpBuilderProvider));

    this.provideApiRetrofitProvider =
        DoubleCheck.provider(
            MyHttpModule_ProvideApiRetrofitFactory.create(
                builder.myHttpModule, provideRetrofitBuilderProvider, provideClientProvider));

    // The first apiService() call cascades through this chain, creating the Retrofit, the client
    // and both builders, each only once.
    this.provideApiProvider =
        DoubleCheck.provider(MyHttpModule_ProvideApiFactory.create(builder.myHttpModule, provideApiRetrofitProvider));
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public api apiService() {
    return provideApiProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private MyHttpModule myHttpModule;

    private Builder() {}

    /**
     * appModule has no default and must be supplied; myHttpModule falls back to a new instance
     * when omitted.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (myHttpModule == null) {
        this.myHttpModule = new MyHttpModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument fails at once through checkNotNull rather than later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder myHttpModule(MyHttpModule myHttpModule) {
      this.myHttpModule = Preconditions.checkNotNull(myHttpModule);
      return this;
    }
  }
}
