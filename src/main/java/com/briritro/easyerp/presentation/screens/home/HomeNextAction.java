package com.briritro.easyerp.presentation.screens.home;

import rx.functions.Action1;

/**
 * Forwards each emitted value, uncast, to HomeScreen.onUserLoaded on the screen it was created
 * with.
 */
final class HomeNextAction implements Action1 {
    private final HomeScreen homeScreen;

    private HomeNextAction(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    public static Action1 create(HomeScreen homeScreen) {
        return new HomeNextAction(homeScreen);
    }

    @Override
    public void call(Object o) {
        HomeScreen.onUserLoaded(homeScreen, o);
    }
}
