/*
 * Lists the five social networks the about screen can open links to.
 */
package com.briritro.easyerp.presentation.screens.about.social;

public enum  SocialNetwork {

    FACEBOOK,
    LINKEDIN,
    SKYPE,
    TWITTER,
    YOUTUBE,
}
