/*
 * Binder interface with one string-in, string-out method, callProxy. Stub is the service-side
 * base: asInterface returns the object itself when caller and service share a process, and
 * otherwise wraps the IBinder in Proxy. Proxy writes the interface token and the request into a
 * Parcel and transacts. Stub.onTransact checks the token, reads the string, calls callProxy and
 * writes back the result. Both sides must agree on DESCRIPTOR and the transaction code.
 */
package com.syrotro.io.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOAidlInterface extends IInterface {

	abstract class Stub extends android.os.Binder implements IOAidlInterface {
		private static final String DESCRIPTOR = "com.syrotro.io.aidl.IOAidlInterface";

		static final int TRANSACTION_callProxy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
			// finds it within the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IOAidlInterface asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// A local match skips parceling entirely and calls the implementation directly.
			if (((iin != null) && (iin instanceof IOAidlInterface))) {
				return ((IOAidlInterface) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					// Answers the standard descriptor query with the interface name.
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_callProxy: {
					// Throws SecurityException if the token the caller wrote with
					// writeInterfaceToken does not match DESCRIPTOR.
					data.enforceInterface(DESCRIPTOR);
					String _arg0;
					_arg0 = data.readString();
					String _result = this.callProxy(_arg0);
					// The reply must hold the no-exception marker before the string, because Proxy
					// calls readException before readString.
					reply.writeNoException();
					reply.writeString(_result);
					return true;
				}
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		private static class Proxy implements IOAidlInterface {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public String callProxy(String request) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(request);
					// Flags 0 makes this a synchronous call that waits for the reply.
					mRemote.transact(Stub.TRANSACTION_callProxy, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readString();
				} finally {
					// Both parcels are returned to the pool even if transact or readException
					// throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}
	}


	/**
	 *   @param request ：
	 *                  {"action":"loginByPassword","data": {"account":"","pwd":"","imgCode":"","smsCode":""} }
	 * @return the response as JSON
	 */
	String callProxy(String request) throws RemoteException;
}
