/*
 * Builds points spread evenly over the unit sphere by repeatedly splitting an icosahedron's faces
 * and pushing each new midpoint back out to radius 1. generate holds faces as Triangle records
 * that share Vec3 corners and refines them level by level. It then collects the distinct corners,
 * with midpoint doing the split-and-project step.
 */
package net.fendarix.wab.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.phys.Vec3;

public class IcoSphere {
    // Golden ratio constant
    private static final double PHI = (1.0 + Math.sqrt(5.0)) / 2.0;

    private static class Triangle {
        Vec3 a, b, c;
        Triangle(Vec3 a, Vec3 b, Vec3 c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /**
     * Generates an icosphere's vertices at a resolution of subdivisions.
     * Each vertex is normalized onto a unit sphere.
     */
    public static List<Vec3> generate(int subdivisions) {
        List<Vec3> vertices = new ArrayList<>();
        List<Triangle> faces = new ArrayList<>();

        // 12 base icosahedron vertices
        vertices.add(new Vec3(-1,  PHI, 0).normalize());
        // The twelve corners are the cyclic permutations of (0, ±1, ±PHI), each normalised to
        // length 1.
        vertices.add(new Vec3( 1,  PHI, 0).normalize());
        vertices.add(new Vec3(-1, -PHI, 0).normalize());
        vertices.add(new Vec3( 1, -PHI, 0).normalize());

        vertices.add(new Vec3( 0, -1,  PHI).normalize());
        vertices.add(new Vec3( 0,  1,  PHI).normalize());
        vertices.add(new Vec3( 0, -1, -PHI).normalize());
        vertices.add(new Vec3( 0,  1, -PHI).normalize());

        vertices.add(new Vec3( PHI, 0, -1).normalize());
        vertices.add(new Vec3( PHI, 0,  1).normalize());
        vertices.add(new Vec3(-PHI, 0, -1).normalize());
        vertices.add(new Vec3(-PHI, 0,  1).normalize());

        // Build base icosahedron faces (20)
        int[][] faceIndices = {
            {0,11,5},{0,5,1},{0,1,7},{0,7,10},{0,10,11},
            {1,5,9},{5,11,4},{11,10,2},{10,7,6},{7,1,8},
            {3,9,4},{3,4,2},{3,2,6},{3,6,8},{3,8,9},
            {4,9,5},{2,4,11},{6,2,10},{8,6,7},{9,8,1}
        };
        for (int[] f : faceIndices) {
            faces.add(new Triangle(vertices.get(f[0]), vertices.get(f[1]), vertices.get(f[2])));
        }

        // Split every face into four, once per subdivision level
        for (int i = 0; i < subdivisions; i++) {
            // Each level multiplies the face count by four, so 20 faces become 80 after one level
            // and 320 after two. A subdivision count of 0 or below leaves the base icosahedron.
            List<Triangle> newFaces = new ArrayList<>();
            for (Triangle t : faces) {
                Vec3 ab = midpoint(t.a, t.b);
                Vec3 bc = midpoint(t.b, t.c);
                Vec3 ca = midpoint(t.c, t.a);

                newFaces.add(new Triangle(t.a, ab, ca));
                newFaces.add(new Triangle(t.b, bc, ab));
                newFaces.add(new Triangle(t.c, ca, bc));
                newFaces.add(new Triangle(ab, bc, ca));
            }
            faces = newFaces;
        }

        // Extract unique vertices
        Set<Vec3> unique = new HashSet<>();
        // Neighbouring faces compute the same edge midpoint from equal endpoints, and Vec3
        // compares by value, so the set keeps one copy. The result has 10·4^n + 2 points: 12 for n
        // = 0 and 42 for n = 1.
        for (Triangle t : faces) {
            unique.add(t.a);
            unique.add(t.b);
            unique.add(t.c);
        }

        // The list follows HashSet iteration order, not the base vertex order, so an index does
        // not map to a fixed direction.
        return new ArrayList<>(unique);
    }

    /** Finds midpoint between two Vec3 and normalizes onto unit sphere */
    private static Vec3 midpoint(Vec3 a, Vec3 b) {
        // Averaging two unit vectors lands inside the sphere. For example, (1,0,0) and (0,1,0)
        // give (0.5,0.5,0), of length about 0.707, which is rescaled to about (0.707,0.707,0).
        return a.add(b).scale(0.5).normalize();
    }
}
