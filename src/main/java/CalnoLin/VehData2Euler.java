package CalnoLin;

/**
 * The <code>VehData2Euler</code> MATLAB function that the CalnoLin component runs:
 * a vehicle's Euler angles from its accelerometer and magnetometer readings.
 * Body axes: x forward, y right, z down; the accelerometer reads the direction
 * of gravity (level and still: about (0, 0, 9.81)).
 */
public class VehData2Euler
{
    /**
     * Computes the Euler angles (Z, Y, X order) of the vehicle.
     *
     * @return {yaw, pitch, roll} in degrees: yaw 0 is magnetic north and 90 east,
     * pitch is positive nose up, roll positive right side down.
     */
    public static double[] VehData2Euler(double accX, double accY, double accZ,
                                         double magX, double magY, double magZ)
    {
        // Normalising first keeps east and north at unit length; an all-zero acceleration gives
        // NaN in every angle.
        double[] down = unit(new double[] {accX, accY, accZ});
        // Crossing with gravity drops the field's vertical part. Example: down (0, 0, 1) and field
        // (20, 0, 40) give east (0, 1, 0), so yaw is 0. A field parallel to gravity gives NaN.
        double[] east = unit(cross(down, new double[] {magX, magY, magZ}));
        // This is already unit length, because east and down are perpendicular unit vectors.
        double[] north = cross(east, down);
        return new double[] {
            Math.toDegrees(Math.atan2(east[0], north[0])),
            Math.toDegrees(Math.asin(-down[0])),
            Math.toDegrees(Math.atan2(down[1], down[2]))};
    }

    private static double[] cross(double[] a, double[] b)
    {
        return new double[] {
            a[1] * b[2] - a[2] * b[1],
            a[2] * b[0] - a[0] * b[2],
            a[0] * b[1] - a[1] * b[0]};
    }

    private static double[] unit(double[] v)
    {
        double norm = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        return new double[] {v[0] / norm, v[1] / norm, v[2] / norm};
    }
}
