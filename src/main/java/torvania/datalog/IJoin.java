package torvania.datalog;

/** Interface of the protocol torvania.datalog/IJoin: join two relations and project the result. */
public interface IJoin {
    /** Dispatches on ys (this): join xs with ys. */
    Object join_project_with(Object xs, Object join_map, Object project_map_x, Object project_map_y, Object predctor);

    /** Dispatches on xs (this): join xs with ys. */
    Object join_project(Object ys, Object join_map, Object project_map_x, Object project_map_y, Object predctor);
}
