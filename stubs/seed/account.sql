-- Rows of the STAND-IN server (not the hospital's real database) for profile, change of password and branch
-- information (stubs/java/standin/AccountRoutes.java). Runs after stubs/seed.sql.

------------------------------------------------------------------------------------------------------
-- A user of its own for the change-of-password test (no other test signs in with it).
------------------------------------------------------------------------------------------------------
INSERT INTO app_user (user_id, user_name, password, active_flag, person_id, person_no, password_change_date,
                      pass_changed_flag, profile_update) VALUES
    (801, 'ACCOUNTANT', 'acc12345', 1, 1801, 'EMP-1801', NULL, 0, 1);

------------------------------------------------------------------------------------------------------
-- Profiles (/user/profile_info/{person_id}, PUT /user/update, /user/image/{person_id}).
-- A NULL column is left out of the answer's values (the app shows its "blank" marker).
------------------------------------------------------------------------------------------------------
CREATE TABLE person_profile (
    person_id        BIGINT PRIMARY KEY,
    salutation       VARCHAR(20),
    frist_name       VARCHAR(60),
    last_name        VARCHAR(60),
    nick_name        VARCHAR(40),
    maritial_staus   VARCHAR(20),
    blood_group      VARCHAR(10),
    religion         VARCHAR(30),
    place_of_birth   VARCHAR(60),
    data_of_birth    DATE,
    phone            VARCHAR(20),
    home_phone       VARCHAR(20),
    email_personal   VARCHAR(80),
    personal_address VARCHAR(200),
    present_address  VARCHAR(200),
    national_id      VARCHAR(30),
    passport_no      VARCHAR(30),
    driving_no       VARCHAR(30),
    tin_no           VARCHAR(30),
    join_date        DATE,
    depart_name      VARCHAR(60),
    designation_name VARCHAR(60),
    pabx_ext         VARCHAR(10),
    reports_to       VARCHAR(60),
    login_time       VARCHAR(20),
    logout_time      VARCHAR(20),
    email_official   VARCHAR(80),
    photo            VARBINARY(2000)
);
INSERT INTO person_profile VALUES
    (1001, 'Mr.', 'Arif', 'Hasan', 'Arif', 'Married', 'B+', 'Islam', 'Dhaka', DATE '1982-04-11',
        '01711000001', '01811000001', 'arif.hasan@example.com', 'House 12, Road 5, Dhanmondi, Dhaka',
        'House 12, Road 5, Dhanmondi, Dhaka', '1982261000001', 'EB0000001', 'DL-000001', 'TIN-000001',
        DATE '2012-01-15', 'Administration', 'System Administrator', '101', 'Managing Director', '09:00 AM',
        '05:00 PM', 'admin@example.org',
        X'89504e470d0a1a0a0000000d4948445200000001000000010802000000907753de0000000c49444154789c6390cfdf020001f30143018783600000000049454e44ae426082'),
    -- passport, driving licence, TIN, designation, PABX, login/logout times and office email not on file
    (1002, 'Ms.', 'Salma', 'Khatun', 'Salma', 'Single', 'O+', 'Islam', 'Khulna', DATE '1990-09-02',
        '01711000002', '01911000002', 'salma.k@example.com', 'Village Rupsha, Khulna',
        'Staff Quarter 3, Dhaka', '1990471000002', NULL, NULL, NULL,
        DATE '2016-06-01', 'Nursing', NULL, NULL, 'Head Nurse', NULL,
        NULL, NULL, NULL),
    (1003, 'Dr.', 'Kamal', 'Ahmed', 'Kamal', 'Married', 'A+', 'Islam', 'Sylhet', DATE '1975-12-20',
        '01711000003', '01711000033', 'kamal.ahmed@example.com', 'Zindabazar, Sylhet',
        'Green Road, Dhaka', '1975911000003', 'EB0000003', NULL, 'TIN-000003',
        DATE '2010-03-01', 'Medicine', 'Consultant', '203', 'Medical Director', '10:00 AM',
        '06:00 PM', 'kamal@example.org', NULL),
    (1801, 'Mr.', 'Nayeem', 'Islam', 'Nayeem', 'Single', 'AB+', 'Islam', 'Rajshahi', DATE '1993-07-07',
        '01711000801', '01511000801', 'nayeem@example.com', 'Shaheb Bazar, Rajshahi',
        'Mess 4, Mohammadpur, Dhaka', '1993811000801', NULL, NULL, 'TIN-000801',
        DATE '2020-02-02', 'Accounts', 'Accountant', '305', 'Chief Accountant', '09:00 AM',
        '05:00 PM', 'accounts@example.org', NULL);

------------------------------------------------------------------------------------------------------
-- Branch information (/branch/info/{company_id}); the phone fields are numbers the dialer takes.
------------------------------------------------------------------------------------------------------
CREATE TABLE branch_info (
    company_id   INT PRIMARY KEY REFERENCES branch (company_id),
    other_info   VARCHAR(200),
    address      VARCHAR(200),
    website      VARCHAR(80),
    email        VARCHAR(80),
    fax          VARCHAR(20),
    hotline      VARCHAR(20),
    appointment  VARCHAR(20),
    ambulance    VARCHAR(20),
    pharmacy     VARCHAR(20),
    pathology    VARCHAR(20),
    radiology    VARCHAR(20),
    dialysis     VARCHAR(20),
    blood_bank   VARCHAR(20),
    vaccination  VARCHAR(20),
    opening_date VARCHAR(20)
);
INSERT INTO branch_info VALUES
    (1, 'Open 24 hours, 7 days a week', '15 Lake Road, Dhaka 1205', 'www.central.example.org',
        'central@example.org', '0255001100', '10601', '0255001101', '01755001102', '01755001103',
        '01755001104', '01755001105', '01755001106', '01755001107', '01755001108', '01 JAN 2005'),
    (2, 'Outdoor 8 AM to 10 PM', '7 North Avenue, Dhaka 1230', 'www.north.example.org',
        'north@example.org', '0255002200', '10602', '0255002201', '01755002202', '01755002203',
        '01755002204', '01755002205', '01755002206', '01755002207', '01755002208', '15 MAR 2012'),
    (3, 'Outdoor 9 AM to 9 PM', '3 Lakeside Lane, Chattogram', 'www.lakeside.example.org',
        'lakeside@example.org', '0315003300', '10603', '0315003301', '01755003302', '01755003303',
        '01755003304', '01755003305', '01755003306', '01755003307', '01755003308', '01 JUL 2018');
