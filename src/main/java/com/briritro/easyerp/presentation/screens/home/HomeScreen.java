/*
 * HomeActivity calls load when it has no user, refresh when it already shows one, logout from the
 * menu, and unsubscribe when destroyed. The static callbacks are what the subscribed action
 * objects call, so each request reports back through view. All requests share one
 * CompositeSubscription, and endSession is the single path to login.
 */
package com.briritro.easyerp.presentation.screens.home;

import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.data.services.UserService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.utils.CacheHelper;
import com.briritro.easyerp.presentation.utils.Preferences;

import retrofit2.adapter.rxjava.HttpException;
import rx.subscriptions.CompositeSubscription;

/**
 * Home's logic: loads the signed-in user (or refreshes the one home was opened with) and logs out.
 * A session the server refuses ends here and sends the user to login.
 */
public class HomeScreen extends RxSchedulingBase {

    public interface HomeView {
        void showUserInfo(UserInfo userInfo);

        void showError(String message);

        void openLoginScreen();
    }

    private final HomeView view;
    private final UserService userService;
    private final CacheHelper session;
    private final Preferences preferences;
    /**
     * clear unsubscribes everything pending but, unlike unsubscribe, leaves the composite usable
     * for later requests.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public HomeScreen(HomeView view, UserService userService, CacheHelper session, Preferences preferences) {
        this.view = view;
        this.userService = userService;
        this.session = session;
        this.preferences = preferences;
    }

    /**
     * The cast is needed because the actions hand the value over as Object.
     */
    static void onUserLoaded(HomeScreen screen, Object userInfo) {
        screen.view.showUserInfo((UserInfo) userInfo);
    }

    static void onLoadError(HomeScreen screen, Throwable error) {
        if (!screen.endIfRefused(error)) {
            // Any other failure, such as a 500 or no network, shows a message and the session
            // stays.
            screen.view.showError(ErrorHelper.getErrorMessage(error));
        }
    }

    static void onUserRefreshed(HomeScreen screen, Object userInfo) {
        screen.view.showUserInfo((UserInfo) userInfo);
    }

    /** A failed refresh keeps the user shown, unless the session was refused. */
    static void onRefreshError(HomeScreen screen, Throwable error) {
        screen.endIfRefused(error);
    }

    @SuppressWarnings("unchecked")
    public void load() {
        subscriptions.add(applySchedulers(userService.getCurrentUser())
                .subscribe(HomeNextAction.create(this), HomeErrorAction.create(this)));
    }

    @SuppressWarnings("unchecked")
    public void refresh() {
        subscriptions.add(applySchedulers(userService.getCurrentUser())
                .subscribe(HomeRefreshNextAction.create(this), HomeRefreshErrorAction.create(this)));
    }

    /** Ends the session on the server, then forgets it here and opens login. */
    public void logout() {
        subscriptions.add(applySchedulers(userService.logout())
                .subscribe(answer -> endSession(), error -> view.showError(ErrorHelper.getErrorMessage(error))));
    }

    public void unsubscribe() {
        subscriptions.clear();
    }

    private boolean endIfRefused(Throwable error) {
        // Only an HTTP 401 counts as refused; a 403, for example, is handled like any other error.
        boolean refused = error instanceof HttpException && ((HttpException) error).code() == 401;
        if (refused) {
            endSession();
        }
        return refused;
    }

    private void endSession() {
        // The cached session and the social flag are cleared before login opens, so login starts
        // with nothing left over.
        session.clearAll();
        preferences.saveBoolean("keyIsSocial", false);
        view.openLoginScreen();
    }
}
