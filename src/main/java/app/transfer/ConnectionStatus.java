/*
 * Common base for Connecting, Connected and Closed; it declares no members.
 */
package app.transfer;

public abstract class ConnectionStatus {
}
