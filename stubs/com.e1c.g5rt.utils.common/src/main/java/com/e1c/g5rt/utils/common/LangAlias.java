// Stand-in for the platform's LangAlias: the language a name or signature is given in.
package com.e1c.g5rt.utils.common;

public enum LangAlias {
    DEFAULT,
    English
}
