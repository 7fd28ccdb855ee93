/*
 * Declares the six notifications sent to a player listener; each may throw RemoteException,
 * because the listener can sit behind a binder in another process.
 */
package com.ixsavel.tv;

import android.os.IInterface;
import android.os.RemoteException;

public interface AudioPlayerCallback extends IInterface{

    void bufferingUpdate(int percent) throws RemoteException;

    void completion() throws RemoteException;

    void updateUI() throws RemoteException;

    void prepared() throws RemoteException;

    void startPrepare() throws RemoteException;

    void updateState(int state) throws RemoteException;

}
