package com.minovel.interfaces;

/**
 * Receives the outcome of one offline recognition: the same two callbacks as the VIN module's
 * listener.
 */
public interface RecognizeListener extends com.solderel.vin.interfaces.RecognizeListener {
}
