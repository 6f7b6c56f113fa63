/*
 * Checked exception for a failed decryption, optionally wrapping the underlying cause.
 */
package com.melverio.game.dinosaur.model.client;

public class DecryptException extends Exception {
    
    public DecryptException() {
        super();
    }     
    
    public DecryptException(Throwable e) {
        super(e);
    }  
    
}
