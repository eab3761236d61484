/*
 * Final subclass of CredentialBaseSupport that adds no members of its own.
 */
package ucs.remote;

public final class CredentialBase extends CredentialBaseSupport {
}
