package permission

/**
 * The answer to a [PermissionChecker] request. onGranted gets the granted permissions (all = none was
 * denied); onDenied gets the denied ones (never = at least one may no longer be asked for).
 */
interface PermissionCallback {
    /**
     * Either method may be called, or both for one answer.
     */
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    fun onDenied(permissions: MutableList<String>, never: Boolean)
}
