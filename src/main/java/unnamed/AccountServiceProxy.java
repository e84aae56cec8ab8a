/*
 * Client-side binder proxy that fetches one Account from a remote service. getAccount passes code
 * 2 and a parcel from obtainParcel() to transactAndRead, then reads an Account from the reply with
 * Account.CREATOR.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AccountServiceProxy extends RemoteProxyBase implements AccountService {
    public AccountServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final Account getAccount() throws RemoteException {
        Parcel k = transactAndRead(2, obtainParcel());
        Account account = (Account) ParcelableHelper.readParcelable(k, Account.CREATOR);
        // The reply parcel is recycled once the Account is read, so it must not be touched
        // afterwards.
        k.recycle();
        return account;
    }
}
