/*
 * Implements ActivityComponent for the login and main screens. A caller gets a Builder from
 * builder(), supplies both an ActivityModule and the AppComponent, and then calls build() before
 * inject. The component keeps neither object, since its constructor ignores the builder.
 */
package com.mivafen.jiazheng.injector.component;

import com.mivafen.jiazheng.injector.Moudule.ActivityModule;
import com.mivafen.jiazheng.mvp.ui.login.LoginActivity;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;

import dagger.internal.Preconditions;

/**
 * Neither LoginActivity nor MainActivity has @Inject members, so both inject methods have nothing
 * to set.
 */
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * The builder is taken only after build() has passed its checks; nothing is copied from it.
   */
  private DaggerActivityComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LoginActivity loginActivity) {}

  @Override
  public void inject(MainActivity mainActivity) {}

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both activityModule and appComponent are required; build() throws IllegalStateException if
     * either was never set.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Passing null fails here at once with NullPointerException, before build() is ever reached.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
