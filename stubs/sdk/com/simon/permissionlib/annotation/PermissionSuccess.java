// Stand-in for PermissionHelper (com.simon.permissionlib, not served): marks the method PermissionHelper calls when the
// permissions of a request are all granted.
package com.simon.permissionlib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {
    int requestCode();
}
