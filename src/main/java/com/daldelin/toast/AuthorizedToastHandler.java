package com.daldelin.toast;

/**
 * Registered under toast_authorized.
 */
public class AuthorizedToastHandler extends BaseToastHandler {
}
