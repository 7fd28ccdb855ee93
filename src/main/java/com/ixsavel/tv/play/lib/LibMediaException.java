package com.ixsavel.tv.play.lib;

/**
 * The native player could not be initialised.
 */
public class LibMediaException extends Exception {
}
