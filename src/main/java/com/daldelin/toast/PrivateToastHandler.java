package com.daldelin.toast;

/**
 * Registered under toast_private.
 */
public class PrivateToastHandler extends BaseToastHandler {
}
