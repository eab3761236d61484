/*
 * Declares an empty package-private class that has no fields, methods or state of its own.
 */
package com.obsalio;

class DaggerObsalioDaggerComponent$1 {
}
