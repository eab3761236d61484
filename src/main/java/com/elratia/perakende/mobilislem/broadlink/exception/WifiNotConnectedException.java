/*
 * Checked exception whose fixed Turkish message tells the user to join the smart socket's wireless
 * network.
 */
package com.elratia.perakende.mobilislem.broadlink.exception;

public class WifiNotConnectedException extends Exception {

    public WifiNotConnectedException(){
        super("Lütfen akıllı prizinizin bağlı bulunduğu kablosuz ağda olduğunuzdan emin olunuz.");
    }

}
