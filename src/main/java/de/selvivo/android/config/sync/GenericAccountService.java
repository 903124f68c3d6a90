/*
 * Binds the account framework to an authenticator for the ACCOUNT_TYPE account type. onCreate
 * builds one Authenticator per service instance, and onBind hands out its binder, which relies on
 * the platform calling onCreate before onBind. GetAccount builds an Account of that type for any
 * name. The authenticator returns null for adding and confirming accounts and throws
 * UnsupportedOperationException for every other operation.
 */
package de.selvivo.android.config.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Hosts the authenticator of the local sync account. The account holds no credentials; it exists
 * only so the sync framework can run the SyncAdapter.
 */
public class GenericAccountService extends Service {

    public static final String ACCOUNT_TYPE = "de.selvivo.android.account";

    private Authenticator authenticator;

    /**
     * Builds a new Account value on each call; it doesn't add the account to the AccountManager.
     */
    public static Account GetAccount(String accountName) {
        return new Account(accountName, ACCOUNT_TYPE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One authenticator per service instance, kept for every later bind.
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // authenticator is only set in onCreate, so calling this on an instance whose onCreate
        // never ran would throw a NullPointerException.
        return authenticator.getIBinder();
    }

    /**
     * Every operation either returns null or throws, so this authenticator never stores or hands
     * out credentials or tokens.
     */
    public static class Authenticator extends AbstractAccountAuthenticator {

        public Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                                 String authTokenType, String[] requiredFeatures, Bundle options)
                throws NetworkErrorException {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                         Bundle options) throws NetworkErrorException {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                                   String authTokenType, Bundle options) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                        String authTokenType, Bundle options)
                throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                                  String[] features) throws NetworkErrorException {
            throw new UnsupportedOperationException();
        }
    }
}
