// Stand-in for DataFixerUpper's Type (see README).
package com.mojang.datafixers.types;

public class Type<A> {
}
