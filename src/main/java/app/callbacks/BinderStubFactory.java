/*
 * Binder interface for in-process use only. Stub registers itself under DESCRIPTOR, so asInterface
 * returns that same local object, or null for a null binder.
 */
package app.callbacks;

import android.os.*;

public interface BinderStubFactory extends IInterface {
	abstract class Stub extends Binder implements BinderStubFactory {
		static final String DESCRIPTOR = "app.callbacks.BinderStubFactory";
		public Stub() { attachInterface(this, DESCRIPTOR); }
		public static BinderStubFactory asInterface(IBinder obj) {
			return obj == null ? null : (BinderStubFactory) obj.queryLocalInterface(DESCRIPTOR);
		}
		@Override
		public IBinder asBinder() { return this; }
	}
}
