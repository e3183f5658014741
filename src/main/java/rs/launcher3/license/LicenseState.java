/*
 * Lists three licence states: licensed, not licensed and unknown.
 */
package rs.launcher3.license;

public enum LicenseState {
        LICENSED,
        NOT_LICENSED,
        LICENSE_UNKNOWN
}
