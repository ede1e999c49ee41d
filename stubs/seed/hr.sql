-- HR rows of the STAND-IN hospital server (HrRoutes): employees, attendance punches, leave.
-- Not the hospital's real data. Punches are dated relative to CURRENT_DATE (today, 1 and 3 days ago; none
-- 2 days ago); leave relative to the first day of the current year (this year and last year).

CREATE TABLE hr_department (
    dept_id   INT PRIMARY KEY,
    dept_name VARCHAR(60) NOT NULL
);
INSERT INTO hr_department (dept_id, dept_name) VALUES
    (1, 'Administration'),
    (2, 'Nursing'),
    (3, 'Medicine'),
    (4, 'Accounts'),
    (5, 'Pathology');

CREATE TABLE hr_designation (
    desig_id   INT PRIMARY KEY,
    desig_name VARCHAR(60) NOT NULL
);
INSERT INTO hr_designation (desig_id, desig_name) VALUES
    (1, 'System Administrator'),
    (2, 'Staff Nurse'),
    (3, 'Medical Officer'),
    (4, 'Accountant'),
    (5, 'Nursing Supervisor'),
    (6, 'Lab Technician');

-- One row an employee; required_login/logout_time is the employee's shift, reports_to a person_id.
CREATE TABLE hr_employee (
    person_id            BIGINT PRIMARY KEY,
    person_no            VARCHAR(20) NOT NULL,
    f_name               VARCHAR(40) NOT NULL,
    l_name               VARCHAR(40),
    dept_id              INT NOT NULL REFERENCES hr_department (dept_id),
    desig_id             INT NOT NULL REFERENCES hr_designation (desig_id),
    phone_mobile         VARCHAR(20),
    phone_home           VARCHAR(20),
    email_personal       VARCHAR(60),
    email_office         VARCHAR(60),
    permanent_address    VARCHAR(120),
    join_date            DATE NOT NULL,
    pabx_ext             VARCHAR(10),
    blood_grp            VARCHAR(5),
    reports_to           BIGINT,
    required_login_time  TIME NOT NULL,
    required_logout_time TIME NOT NULL,
    active_flag          INT DEFAULT 1 NOT NULL
);
INSERT INTO hr_employee (person_id, person_no, f_name, l_name, dept_id, desig_id, phone_mobile, phone_home,
                         email_personal, email_office, permanent_address, join_date, pabx_ext, blood_grp,
                         reports_to, required_login_time, required_logout_time, active_flag) VALUES
    (1001, 'EMP-1001', 'Rahim', 'Ahmed', 1, 1, '01711000001', '029000001', 'rahim.ahmed@mail.example',
     'rahim@hospital.example', '12 Lake Road, Dhaka', DATE '2018-03-01', '101', 'B+', NULL, TIME '09:00:00', TIME '17:00:00', 1),
    -- a phone but no e-mail
    (1002, 'EMP-1002', 'Salma', 'Begum', 2, 2, '01711000002', NULL, NULL, NULL, NULL, DATE '2020-07-15', NULL, 'O+',
     1005, TIME '08:00:00', TIME '16:00:00', 1),
    (1003, 'EMP-1003', 'Karim', 'Hossain', 3, 3, '01711000003', '029000003', 'karim.h@mail.example',
     'karim@hospital.example', '4 Station Road, Khulna', DATE '2019-01-10', '203', 'A+', 1001, TIME '09:00:00', TIME '17:00:00', 1),
    -- no last name, no phone, no e-mail
    (1004, 'EMP-1004', 'Nadia', NULL, 4, 4, NULL, NULL, NULL, NULL, '7 Hill View, Sylhet', DATE '2021-11-01', '305', 'AB-',
     1001, TIME '09:00:00', TIME '17:00:00', 1),
    (1005, 'EMP-1005', 'Farhana', 'Islam', 2, 5, '01711000005', NULL, 'farhana.i@mail.example',
     'farhana@hospital.example', '21 Park Lane, Dhaka', DATE '2016-05-20', '210', 'B-', 1001, TIME '08:00:00', TIME '16:00:00', 1),
    (1006, 'EMP-1006', 'Tanvir', 'Hasan', 5, 6, '01711000006', NULL, NULL, 'tanvir@hospital.example',
     '3 River Side, Rajshahi', DATE '2022-02-01', '402', 'O-', 1003, TIME '09:00:00', TIME '17:00:00', 1),
    -- left the hospital: not listed
    (1007, 'EMP-1007', 'Jamal', 'Uddin', 4, 4, '01711000007', NULL, NULL, NULL, NULL, DATE '2010-01-01', NULL, 'A-',
     1001, TIME '09:00:00', TIME '17:00:00', 0);

CREATE TABLE hr_holiday (
    holiday_date DATE PRIMARY KEY,
    holiday_name VARCHAR(60) NOT NULL
);
INSERT INTO hr_holiday (holiday_date, holiday_name) VALUES
    (DATEADD(DAY, -3, CURRENT_DATE), 'Founders Day');

-- Every punch of the attendance devices; the first of a day is the login, the last (of two or more) the logout.
CREATE TABLE hr_attendance_punch (
    punch_id   INT PRIMARY KEY,
    person_id  BIGINT NOT NULL REFERENCES hr_employee (person_id),
    punch_time TIMESTAMP NOT NULL,
    mode       VARCHAR(20) NOT NULL,
    location   VARCHAR(60) NOT NULL
);
INSERT INTO hr_attendance_punch (punch_id, person_id, punch_time, mode, location) VALUES
    -- today: Rahim late 12:30 and left 30 minutes early, Karim on time, Salma in only, Tanvir late
    (1,  1001, CURRENT_DATE + TIME '09:12:30', 'Fingerprint', 'Main Gate'),
    (2,  1001, CURRENT_DATE + TIME '13:05:00', 'Card', 'Canteen'),
    (3,  1001, CURRENT_DATE + TIME '16:30:00', 'Fingerprint', 'Admin Block'),
    (4,  1003, CURRENT_DATE + TIME '08:55:00', 'Fingerprint', 'OPD Block'),
    (5,  1003, CURRENT_DATE + TIME '17:10:00', 'Fingerprint', 'OPD Block'),
    (6,  1002, CURRENT_DATE + TIME '07:58:00', 'Card', 'Ward Entrance'),
    (7,  1006, CURRENT_DATE + TIME '09:40:00', 'Mobile', 'Lab Building'),
    (8,  1006, CURRENT_DATE + TIME '17:00:00', 'Mobile', 'Lab Building'),
    -- yesterday
    (9,  1001, DATEADD(DAY, -1, CURRENT_DATE) + TIME '08:50:00', 'Fingerprint', 'Main Gate'),
    (10, 1001, DATEADD(DAY, -1, CURRENT_DATE) + TIME '17:20:00', 'Fingerprint', 'Main Gate'),
    (11, 1005, DATEADD(DAY, -1, CURRENT_DATE) + TIME '08:20:00', 'Card', 'Ward Entrance'),
    (12, 1005, DATEADD(DAY, -1, CURRENT_DATE) + TIME '15:00:00', 'Card', 'Ward Entrance'),
    -- 3 days ago (a holiday)
    (13, 1003, DATEADD(DAY, -3, CURRENT_DATE) + TIME '10:00:00', 'Fingerprint', 'Emergency'),
    (14, 1003, DATEADD(DAY, -3, CURRENT_DATE) + TIME '14:00:00', 'Fingerprint', 'Emergency');

-- Reasons an employee gave for a late login or an early logout of a day.
CREATE TABLE hr_attendance_note (
    person_id           BIGINT NOT NULL REFERENCES hr_employee (person_id),
    att_date            DATE NOT NULL,
    late_login_reason   VARCHAR(120),
    early_logout_reason VARCHAR(120),
    PRIMARY KEY (person_id, att_date)
);
INSERT INTO hr_attendance_note (person_id, att_date, late_login_reason, early_logout_reason) VALUES
    (1001, CURRENT_DATE, 'Traffic', 'Board meeting outside'),
    (1005, DATEADD(DAY, -1, CURRENT_DATE), NULL, 'Sick child');

-- Leave types with the days allowed a year, and the leave taken (from/to inclusive).
CREATE TABLE hr_leave_type (
    leave_type_id INT PRIMARY KEY,
    leave_type    VARCHAR(40) NOT NULL,
    days_allowed  INT NOT NULL
);
INSERT INTO hr_leave_type (leave_type_id, leave_type, days_allowed) VALUES
    (1, 'Casual Leave', 10),
    (2, 'Sick Leave', 14),
    (3, 'Earned Leave', 20);

CREATE TABLE hr_leave (
    leave_id      INT PRIMARY KEY,
    person_id     BIGINT NOT NULL REFERENCES hr_employee (person_id),
    leave_type_id INT NOT NULL REFERENCES hr_leave_type (leave_type_id),
    from_date     DATE NOT NULL,
    to_date       DATE NOT NULL
);
INSERT INTO hr_leave (leave_id, person_id, leave_type_id, from_date, to_date) VALUES
    -- this year: Rahim 2 + 1 casual, 3 sick; Salma 5 earned
    (1, 1001, 1, DATEADD(DAY, 4, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE)), DATEADD(DAY, 5, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE))),
    (2, 1001, 1, DATEADD(DAY, 9, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE)), DATEADD(DAY, 9, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE))),
    (3, 1001, 2, DATEADD(DAY, 20, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE)), DATEADD(DAY, 22, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE))),
    (4, 1002, 3, DATEADD(DAY, 30, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE)), DATEADD(DAY, 34, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE))),
    -- across the new year: 2 days last year, 2 days this year
    (5, 1001, 3, DATEADD(DAY, -2, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE)), DATEADD(DAY, 1, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE))),
    -- last year: Rahim 7 sick
    (6, 1001, 2, DATEADD(DAY, -100, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE)), DATEADD(DAY, -94, CAST(DATE_TRUNC('YEAR', CURRENT_DATE) AS DATE)));
