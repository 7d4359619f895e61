/*
 * A status callback; each constant is a distinct bit that can be combined with OR.
 */
package com.lorvedex.fishes.app.myinterface;

public interface SyncTableCall {
   int SYNCSPECIESEND=0x02;
   int SYNCSPECIESMLEND=0x01;
   int SYNCLABELEND=0x08;
   int SYNCLABELMLEND=0x04;
   void onCall(int status);
}
