/*
 * Immutable value that holds a token string with its expiration and creation timestamps, and
 * compares and hashes by all three.
 */
package app.questions;

import text.StringFormat;

public final class InstallationToken {

	public final String token;
	public final long creationTimestamp;
	public final long expirationTimestamp;

	/**
	 * The parameter order is token, expiration, then creation, which differs from the order the
	 * fields are declared in.
	 */
	public InstallationToken(String token, long expiration, long creationTimestamp) {
		this.token = token;
		expirationTimestamp = expiration;
		this.creationTimestamp = creationTimestamp;
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == this) return true;
		if(obj instanceof InstallationToken) {
			InstallationToken object = (InstallationToken)obj;
			return (token.equals(object.token) && expirationTimestamp == object.expirationTimestamp
				&& creationTimestamp == object.creationTimestamp);
		}
		return false;
	}

	@Override
	public int hashCode() {
		int hashCode = token.hashCode();
		long timestamp = expirationTimestamp;
		// Folds the 64-bit timestamp into an int by XOR-ing its high and low halves.
		int expirationHash = (int)(timestamp ^ (timestamp >>> 32));
		timestamp = creationTimestamp;
		// Mixes token, expiration and creation with the multiplier 1000003, using the same fields
		// as `equals`, so equal tokens hash alike.
		return (((hashCode ^ 1000003) * 1000003) ^ expirationHash) * 1000003 ^ (int)(timestamp ^ (timestamp >>> 32));
	}

	@Override
	public String toString() {
		StringBuilder tokenBuilder = new StringBuilder();
		tokenBuilder.append("InstallationTokenResult{token=");
		tokenBuilder.append(token);
		tokenBuilder.append(", tokenExpirationTimestamp=");
		tokenBuilder.append(expirationTimestamp);
		tokenBuilder.append(", tokenCreationTimestamp=");
		return StringFormat.finish(tokenBuilder, creationTimestamp , "}");
	}
}
