/*
 * Stand-in for the Amazon In-App Purchasing SDK, which no registry serves: only what this app
 * uses, so that its purchase code builds and runs here. It is not the real store.
 */
package com.amazon.inapp.purchasing;

/** The answer to a user id request; this stand-in never sends one. */
public class GetUserIdResponse {
}
