// Stand-in for the platform's G5GenType: a generic spec with its type arguments, such as Array of
// String.
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.serv.ITypeSpecByIdProvider;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class G5GenType implements IG5Type {
    private final G5TypeSpec spec;
    private final List<IG5Type> arguments;

    public G5GenType(G5TypeSpec spec, IG5Type... arguments) {
        this.spec = spec;
        this.arguments = List.of(arguments);
    }

    public List<IG5Type> getArguments() {
        return arguments;
    }

    @Override
    public G5TypeSpec getSpec() {
        return spec;
    }

    @Override
    public String getSignature(LangAlias lang) {
        return spec.getSignature(lang) + join(type -> type.getSignature(lang));
    }

    @Override
    public String serializeById() {
        return spec.serializeById() + join(IG5Type::serializeById);
    }

    private String join(Function<IG5Type, String> part) {
        return arguments.stream().map(part).collect(Collectors.joining(",", "<", ">"));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof G5GenType && spec.equals(((G5GenType) other).spec)
                && arguments.equals(((G5GenType) other).arguments);
    }

    @Override
    public int hashCode() {
        return 31 * spec.hashCode() + arguments.hashCode();
    }

    @Override
    public String toString() {
        return getSignature(LangAlias.DEFAULT);
    }

    /** Reads one type from id at position[0], which it moves past the type. */
    static IG5Type read(String id, int[] position, ITypeSpecByIdProvider provider) {
        final int start = position[0];
        while (position[0] < id.length() && "<,>".indexOf(id.charAt(position[0])) < 0) {
            position[0]++;
        }
        final String specId = id.substring(start, position[0]);
        final G5TypeSpec spec = provider.getById(specId);
        if (spec == null) {
            throw new IllegalArgumentException("Unknown type id: " + specId);
        }
        if (position[0] == id.length() || id.charAt(position[0]) != '<') {
            return spec;
        }
        final List<IG5Type> arguments = new ArrayList<>();
        do {
            position[0]++;
            arguments.add(read(id, position, provider));
        } while (position[0] < id.length() && id.charAt(position[0]) == ',');
        if (position[0] == id.length() || id.charAt(position[0]++) != '>') {
            throw new IllegalArgumentException("Malformed type id: " + id);
        }
        return new G5GenType(spec, arguments.toArray(new IG5Type[0]));
    }
}
