package com.daldelin.toast;

/**
 * Registered under toast_public.
 */
public class PublicToastHandler extends BaseToastHandler {
}
